/*
 * Builds the report section for a configuration whose component is not supported. getSection
 * titles the section with the configuration's name, looks up the component's display name through
 * the component service, and adds two text lines: the component name and a fixed unsupported
 * notice.
 */
package com.velrator.smc.tools.swcomponent.faa.reporter;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.faa.Messages;
import com.velrator.smc.tools.swcomponent.faa.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ComponentNotSupportConfigurationReporter implements IConfigurationReporter {
	
	private ComponentNotSupportConfiguration configuration;

	public ComponentNotSupportConfigurationReporter(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection() {
		SectionItem configurationSection = new SectionItem(configuration.getName());
		// The operation asks the component service for the configuration's stored component; when
		// getComponent finds nothing, the Unknown message is used in place of a display name.
		ServiceReader<IComponentService, String> getComponentName = new ServiceReader<IComponentService, String>(IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				IComponent component = service.getComponent(configuration.getComponent());
				if (component != null) {
					return component.getDisplay();
				}
				return Messages.ComponentNotSupportConfigurationReporter_Unknown;
			}
		};
		String componentName = getComponentName.run();
		// The line joins the Component label, a colon and a space, and the name, so a label of
		// Component and a name of Timer give Component: Timer.
		configurationSection.addStringTextItem(new StringText(Messages.ComponentNotSupportConfigurationReporter_Component + ": " + componentName));
		configurationSection.addStringTextItem(new StringText(Messages.ComponentNotSupportConfigurationReporter_ComponentUnsupported));
		return configurationSection;
	}

}
