/*
 * Adjusts the shared clock settings for one device family. Its only added step masks two options
 * when the package has 100 pins, and every other pin count is left as the base class sets it.
 */
package com.velrator.smc.rl78.clocks.rl78g23;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78G23ClockSetting extends ClockSetting {

  public RL78G23ClockSetting (SettingServiceEntry settingService, ISMCProject project){
    super(settingService, project);
  }

  @Override
  protected void initializeOptions() {
	  // The 100-pin package masks the SD clock options
	  if (pinCount == 100) {
		  this.maskOptions("sdclkenable", "sdclk");
	  }
  }

}
