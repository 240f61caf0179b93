/*
 * Builds a report section for a configuration whose component is not supported: the section is
 * titled with the configuration name and holds one line with the component's display name and one
 * stating it is unsupported.
 */
package com.velrator.smc.tools.swcomponent.sms.report;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class ComponentNotSupportConfigurationReporter implements IConfigurationReporter {
    private ComponentNotSupportConfiguration configuration;

    public ComponentNotSupportConfigurationReporter(ComponentNotSupportConfiguration configuration) {
        this.configuration = configuration;
    }

    public SectionItem getSection() {
        SectionItem configurationSection = new SectionItem(configuration.getName());
        // The lookup runs inside a ServiceReader over IComponentService; if the configuration's
        // component id finds no component, the localized Unknown text is used in place of the
        // display name.
        ServiceReader<IComponentService, String> getComponentName = 
                new ServiceReader<IComponentService, String>(IComponentService.class) {
            @Override
            protected String operation(IComponentService service) {
                IComponent component = service.getComponent(configuration.getComponent());
                if (component != null) {
                    return component.getDisplay();
                }
                return Messages.ComponentNotSupportConfigurationReporter_Unknown;
            }
        };
        // The name is resolved on each getSection call, not cached in the reporter.
        String componentName = getComponentName.run();
        // The line is the localized Component label, a colon and a space, then the name, e.g.
        // label Component and name ADC give Component: ADC.
        configurationSection.addStringTextItem(new StringText(Messages.ComponentNotSupportConfigurationReporter_Component
                + ": " + componentName));
        configurationSection.addStringTextItem(new StringText(Messages.ComponentNotSupportConfigurationReporter_ComponentUnsupported));
        return configurationSection;
    }

}
