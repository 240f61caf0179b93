/*
 * Uses the inherited clock option setup unchanged. The constructor only forwards the setting
 * service and project to the superclass.
 */
package com.velrator.smc.rl78.clocks.rl78f25;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78F25ClockSetting extends ClockSetting {

  public RL78F25ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
    super(settingService, project);
  }

}
