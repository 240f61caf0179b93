/*
 * Produces the report section for a configuration whose source is unknown: a section titled with
 * the configuration's name that holds one fixed localized line.
 */
package com.velrator.smc.tools.swcomponent.internal.report;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.serialize.UnknownSourceConfiguration;

public class ConfigurationReporter implements IConfigurationReporter {
	private UnknownSourceConfiguration configuration;

	public ConfigurationReporter(UnknownSourceConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Builds a fresh SectionItem on every call and reads the configuration's name at that point,
	 * not at construction.
	 */
	public SectionItem getSection() {
		SectionItem configurationSection = new SectionItem(configuration.getName());
		configurationSection.addStringTextItem(new StringText(Messages.ConfigurationReporter_UnknowComponent));
		return configurationSection;
	}
}
