/*
 * Builds the report section for a configuration whose component is not installed, titled with the
 * configuration's name and holding two fixed text lines.
 */
package com.velrator.smc.tools.swcomponent.faa.reporter;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.faa.Messages;
import com.velrator.smc.tools.swcomponent.faa.serialize.ComponentUninstalledConfiguration;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

public class ComponentUnistalledConfigurationReporter implements IConfigurationReporter {
	
	private ComponentUninstalledConfiguration configuration;

	public ComponentUnistalledConfigurationReporter(ComponentUninstalledConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection() {
		SectionItem configurationSection = new SectionItem(configuration.getName());
		// No component lookup happens here, so the component line always reads the Component
		// label, a colon and a space, and then the Unknown message.
		configurationSection.addStringTextItem(new StringText(Messages.ComponentUnistalledConfigurationReporter_Component + ": " + Messages.ComponentUnistalledConfigurationReporter_Unknown));
		configurationSection.addStringTextItem(new StringText(Messages.ComponentUnistalledConfigurationReporter_ComponentUninstalled));
		return configurationSection;
	}

}
