/*
 * Uses the shared clock settings unchanged. It overrides nothing and only passes the setting
 * service and project to the base constructor.
 */
package com.velrator.smc.rl78.clocks.rl78l23;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78L23ClockSetting extends ClockSetting {

  public RL78L23ClockSetting (SettingServiceEntry settingService, ISMCProject project){
    super(settingService, project);
  }

}
