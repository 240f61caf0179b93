/*
 * Builds the report section for a configuration whose component is not supported. The section is
 * titled with the configuration's name and holds two text lines: the component's display name,
 * then a fixed notice that the component is unsupported. The display name is looked up through
 * IComponentService by a ServiceReader, and the "unknown" message stands in when the service has
 * no matching component.
 */
package com.velrator.smc.tools.swcomponent.elcl.reporter;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.Messages;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ComponentNotSupportConfigurationReporter implements
		IConfigurationReporter {

	private ComponentNotSupportConfiguration configuration;

	public ComponentNotSupportConfigurationReporter(
			ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection() {
		SectionItem configurationSection = new SectionItem(configuration.getName());

		// The anonymous reader captures the configuration field, and its operation only executes
		// when run() is called below, so the lookup happens once per getSection call.
		ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(
				IComponentService.class) {

			@Override
			protected String operation(IComponentService service) {
				IComponent component = service.getComponent(configuration.getComponent());
				if (component != null) {
					return component.getDisplay();
				}
				// Reached when the service returns null for the configuration's component value;
				// the report still gets a complete component line instead of a null.
				return Messages.ComponentNotSupportConfigurationReporter_Unknown;
			}
		};

		String componentName = getComponentName.run();
		configurationSection.addStringTextItem(new StringText(Messages.ComponentNotSupportConfigurationReporter_Component + ": "
				+ componentName));
		configurationSection.addStringTextItem(new StringText(Messages.ComponentNotSupportConfigurationReporter_ComponentUnsupported));
		return configurationSection;
	}
}
