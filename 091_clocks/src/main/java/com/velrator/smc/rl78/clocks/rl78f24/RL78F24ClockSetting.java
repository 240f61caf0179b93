/*
 * Adjusts the inherited clock options for one device family. On platforms whose display name
 * contains "5x", the sub clock is locked to the external clock. On 32-pin parts, the sub clock
 * controls are masked.
 */
package com.velrator.smc.rl78.clocks.rl78f24;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

public class RL78F24ClockSetting extends ClockSetting {

	public RL78F24ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}

	@Override
	protected void initializeOptions() {

		String platformName = Utils.getPlatform(project).getDisplay();		
		// only the external clock is offered as sub clock operation on "5x" platforms
		if (platformName.contains("5x")) {
			Option cmbsubOption = settingService.getOption("cmbsuboperation");
			cmbsubOption.maskItem("xt1oscillation");
			cmbsubOption.setDefaultSelection("externalclock");
			// Both the default and the current selection are set to the same item, so neither one
			// is left pointing at the masked xt1 oscillation item.
			cmbsubOption.setSelection("externalclock");
		}
		// pinCount is inherited from the superclass. At exactly 32 pins, five sub clock options
		// are masked and the sub clock item is removed from the fsl switcher.
		if(pinCount == 32){
			maskOptions("subfrequency","cmbsuboperation","enablesubClock", "lblsubmode", "fsub");
			
			// The condition on fslswitcher's default item is cleared before subclock_fslswitcher
			// is masked.
			settingService.getOption("fslswitcher").getDefaultSelection().clearCondition();
			settingService.getOption("fslswitcher").maskItem("subclock_fslswitcher");			
		}
	}
}
