/*
 * Builds the report section for a ComponentUnistalledConfiguration. The section is titled with the
 * configuration's name and holds a component line and a localized not-installed message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.report;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.ComponentUnistalledConfiguration;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

/**
 * @ingroup SwcomponentCodegeneratorInternal
 */
public class ComponentUnistalledConfigurationReporter implements IConfigurationReporter {

	private ComponentUnistalledConfiguration configuration;
	
	public ComponentUnistalledConfigurationReporter(ComponentUnistalledConfiguration configuration) {
		this.configuration = configuration;
	}
	
	public SectionItem getSection()
	{
		SectionItem configurationSection = new SectionItem(this.configuration.getName());
		// The component line always reads Unknown; unlike the other reporters, no lookup through
		// IComponentService is attempted.
		configurationSection.addStringTextItem(new StringText(Messages.ConfigurationReporter_Componnet+": "  + Messages.ConfigurationReporter_Unknown));
		configurationSection.addStringTextItem(new StringText(Messages.ComponentUnistalledConfigurationReporter_NotInstall));
		return configurationSection;
	}
}
