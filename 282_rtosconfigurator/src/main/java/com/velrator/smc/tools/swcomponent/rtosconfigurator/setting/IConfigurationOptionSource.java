/*
 * Describes the configuration that options attach to, with text for display and description.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

public interface IConfigurationOptionSource {
    String getDisplay();
    String getDescription();
    IConfiguration getConfiguration();
}
