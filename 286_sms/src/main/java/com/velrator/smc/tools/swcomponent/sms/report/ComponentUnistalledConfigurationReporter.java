/*
 * Builds a report section for a configuration whose component is not installed, titled with the
 * configuration name.
 */
package com.velrator.smc.tools.swcomponent.sms.report;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.serialize.ComponentUninstalledConfiguration;

public class ComponentUnistalledConfigurationReporter implements IConfigurationReporter {
    private ComponentUninstalledConfiguration configuration;

    public ComponentUnistalledConfigurationReporter(ComponentUninstalledConfiguration configuration) {
        this.configuration = configuration;
    }

    public SectionItem getSection() {
        SectionItem configurationSection = new SectionItem(configuration.getName());
        // With no installed component to query, the name is always the localized Unknown text,
        // unlike the not-supported reporter, which looks it up through a service.
        configurationSection.addStringTextItem(new StringText(Messages.ComponentUnistalledConfigurationReporter_Component
                + ": " + Messages.ComponentUnistalledConfigurationReporter_Unknown));
        // The second line states that the component is uninstalled.
        configurationSection.addStringTextItem(new StringText(Messages.ComponentUnistalledConfigurationReporter_ComponentUninstalled));
        return configurationSection;
    }

}
