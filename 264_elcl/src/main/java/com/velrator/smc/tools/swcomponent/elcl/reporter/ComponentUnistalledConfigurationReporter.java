/*
 * Builds the report section for a configuration whose component is not installed. The section is
 * titled with the configuration's name, and its component line always reads the "unknown" message.
 */
package com.velrator.smc.tools.swcomponent.elcl.reporter;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.ComponentUninstalledConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.serialize.Messages;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

public class ComponentUnistalledConfigurationReporter implements
		IConfigurationReporter {
	private ComponentUninstalledConfiguration configuration;

	public ComponentUnistalledConfigurationReporter(
			ComponentUninstalledConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public SectionItem getSection() {
		// The configuration's name is the only value read from it; no component service is
		// consulted.
		SectionItem configurationSection = new SectionItem(configuration.getName()); 
		configurationSection.addStringTextItem(new StringText(Messages.ComponentUnistalledConfigurationReporter_Component + ": "
				+ Messages.ComponentUnistalledConfigurationReporter_Unknown));
		configurationSection.addStringTextItem(null);
		return configurationSection;
	}
}
