/*
 * Adjusts the shared clock settings for RL78F23. On platforms whose display name contains "5x",
 * cmbsuboperation loses its xt1oscillation item and is switched to externalclock. On 32-pin
 * devices the sub-clock options are masked.
 */
package com.velrator.smc.rl78.clocks.rl78f23;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

public class RL78F23ClockSetting extends ClockSetting {
	
	public RL78F23ClockSetting(SettingServiceEntry settingService, ISMCProject p) {
        super(settingService, p);
    }
	
	@Override
	protected void initializeOptions() {
		String platformName = Utils.getPlatform(project).getDisplay();
		if (platformName.contains("5x")) {
			Option sub = settingService.getOption("cmbsuboperation");
			sub.maskItem("xt1oscillation");
			// Both the default and the current selection move to externalclock, since
			// xt1oscillation has just been masked.
			sub.setDefaultSelection("externalclock");
			sub.setSelection("externalclock");
		}

		// Unlike RL78F22, 24-pin devices keep the sub-clock options here; the two checks are
		// independent, so a 32-pin "5x" platform goes through both.
		if(pinCount == 32) {
			maskOptions("subfrequency", "cmbsuboperation", "enablesubClock", "lblsubmode", "fsub");
			settingService.getOption("fslswitcher").getDefaultSelection().clearCondition();
			settingService.getOption("fslswitcher").maskItem("subclock_fslswitcher");
		}
	}

}
