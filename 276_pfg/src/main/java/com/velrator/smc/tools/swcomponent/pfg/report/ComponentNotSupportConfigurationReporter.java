/*
 * Produces the report section for a configuration whose component cannot be supported. The section
 * is titled with the configuration name and holds two text lines: the component's display name,
 * resolved through the component service, and a fixed not-supported notice.
 */
package com.velrator.smc.tools.swcomponent.pfg.report;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.pfg.Messages;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ComponentNotSupportConfigurationReporter implements IConfigurationReporter {
	private ComponentNotSupportConfiguration configuration;

	public ComponentNotSupportConfigurationReporter(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection() {
		SectionItem configurationSection = new SectionItem(this.configuration.getName());
		// step1:create getComponentName service
		ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(
				IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				// Looks the configuration's component up in the service; when no component is
				// found, the unknown-text message stands in for its name, so the component line is
				// written either way.
				IComponent component = service.getComponent(ComponentNotSupportConfigurationReporter.this.configuration
						.getComponent());
				if (component != null)
					return component.getDisplay();
				else
					return Messages.ConfigurationReporter_Unknown;
			}
		};
		String componentName = getComponentName.run();
		configurationSection.addStringTextItem(new StringText(Messages.ConfigurationReporter_Componnet + ": " //$NON-NLS-1$
				+ componentName));
		// Added after the component line, so the notice always follows it in the section.
		configurationSection.addStringTextItem(new StringText(
				Messages.ComponentNotSupportConfigurationReporter_NotSupport));

		return configurationSection;
	}
}
