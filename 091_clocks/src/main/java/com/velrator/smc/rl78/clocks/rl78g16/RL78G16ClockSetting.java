/*
 * Per-device clock setting for the RL78/G16 that, on 10-pin packages, masks the high-speed system
 * clock and subsystem clock choices and points the dependent switchers at other sources.
 */
package com.velrator.smc.rl78.clocks.rl78g16;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78G16ClockSetting extends ClockSetting {

	public RL78G16ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}
	
	@Override
	protected void initializeOptions() {		
		if(pinCount == 10){
			maskOptions(
					"hssfrequency",
					"cmbhsstabletime",
					"cmbhssoperation",
					"hssclockenable",
					"subclockmode",
					"enablesubClock",
					"cmbsuboperation",
					"lblsubmode"
					);
			
			settingService.getOption("fmainswitcher")
					.maskItem("grphssclock_fmainswitcher");
			
			settingService.getOption("fsxlswitcher")
					.maskItem("subclock_fsxlswitcher");
			
			// After the subclock item is masked, the fsxl switcher's selection is set to the
			// lococlock item so it names an unmasked source.
			settingService.getOption("fsxlswitcher")
					.setSelection("lococlock_fsxlswitcher");
			
			// Both the default and the current value of the fsxl output text are set to the same
			// string.
			settingService.getOption("fsxl").getItem("textoutputitem").setDefaultValue("15");
			settingService.getOption("fsxl").getItem("textoutputitem").setValue("15");
			
			settingService.getOption("fclkswitcher")
					.maskItem("subclock_fclkswitcher");			
		}
	}

}
