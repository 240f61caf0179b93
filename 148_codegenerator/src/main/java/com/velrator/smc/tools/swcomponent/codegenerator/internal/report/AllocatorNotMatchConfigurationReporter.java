/*
 * Builds the report section for an AllocatorNotMatchConfiguration. The section is titled with the
 * configuration's name and holds two text lines: the owning component's display name and a fixed
 * localized not-supported message. The component is found through IComponentService by the
 * configuration's component identifier. No use status, version or settings table is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.report;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotMatchConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

/**
 * @ingroup SwcomponentCodegeneratorInternal
 */
public class AllocatorNotMatchConfigurationReporter implements IConfigurationReporter {

	private AllocatorNotMatchConfiguration configuration;
	
	public AllocatorNotMatchConfigurationReporter(AllocatorNotMatchConfiguration configuration) {
		this.configuration = configuration;
	}
	
	
	public SectionItem getSection()
	{
		SectionItem configurationSection = new SectionItem(this.configuration.getName());
		ServiceReader<IComponentService,String> getComponentName = new ServiceReader<IComponentService,String>(IComponentService.class) {
			@Override
			protected String operation(IComponentService service) {
				// If the service knows no component for this identifier, the localized Unknown
				// text is shown instead, so the section is still built.
				IComponent component = service.getComponent(configuration.getComponent());
				if (component != null) {
					return component.getDisplay();
				}
				return Messages.ConfigurationReporter_Unknown;
			}
		};
		String componentName = getComponentName.run();
		// Lines appear in the order they are added: the component line first, then the message.
		configurationSection.addStringTextItem(new StringText(Messages.ConfigurationReporter_Componnet+": "  + componentName));
		configurationSection.addStringTextItem(new StringText(Messages.AllocatorNotMatchConfigurationReporter_NotSupport));
		return configurationSection;
	}
}
