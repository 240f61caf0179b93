/*
 * Per-device clock setting for the RL78/G15 that keeps the base clock setting and only masks
 * options based on the package pin count.
 */
package com.velrator.smc.rl78.clocks.rl78g15;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78G15ClockSetting extends ClockSetting {

	public RL78G15ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}
	
	@Override
	protected void initializeOptions() {		
		// On 8- and 10-pin packages the high-speed system clock options are masked, and the
		// matching item is also masked inside the fmainswitcher option.
		if(pinCount == 10 || pinCount == 8){
			maskOptions(
					"hssfrequency",
					"cmbhsstabletime",
					"cmbhssoperation",
					"hssclockenable"
					);
			
			settingService.getOption("fmainswitcher")
					.maskItem("grphssclock_fmainswitcher");
			
		}
	}

}
