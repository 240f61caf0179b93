/*
 * Adjusts the shared clock settings for one device family. On a 20-pin package it forces both
 * operation combos to external clock and masks their oscillator items, and other pin counts change
 * nothing.
 */
package com.velrator.smc.rl78.clocks.rl78g24;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78G24ClockSetting extends ClockSetting {

  public RL78G24ClockSetting (SettingServiceEntry settingService, ISMCProject project){
    super(settingService, project);
  }

  @Override
  protected void initializeOptions() {
    // The 20-pin package only allows external clock input for the main and sub clocks
    if (pinCount == 20) {
        // Each combo's selection is set before its oscillator item is masked, so the chosen value
        // is one that stays available.
        settingService.getOption("cmbhssoperation").setSelection("externalclock");
        settingService.getOption("cmbhssoperation").maskItem("x1oscillation");
        settingService.getOption("cmbsuboperation").setSelection("externalclock");
        settingService.getOption("cmbsuboperation").maskItem("xt1oscillation");
    }
  }

}
