package com.velrator.smc.rx.clocks.rx72m;

import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

/**
 * The Class RX72MClockSetting that creates setting services for RX72M.
 */
public class RX72MClockSetting extends ClockSetting {

	/**
	 * Instantiates a new RX 72M clock setting.
	 *
	 * @param settingService the setting service
	 * @param project the project
	 */
	public RX72MClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}

	/**
	 * Override initOption function to hide unused options
	 */
	@Override
	protected void initializeOptions() {
		// Packages with 144 pins or fewer get no SDCLK options and no SDCLK_OUTPUT binding.
		if (pinCount <= 144) {
			maskOptions("sdclkenable", "sdclk");
			maskBindings("SDCLK_OUTPUT");
		}
		// The 100-pin package also drops every BCK option and binding, on top of the SDCLK masking
		// above.
		if(pinCount == 100){
			maskOptions("bckdivider", "bckselector", "bckselectorenable", "bck", "bckpin");
			maskBindings("BCK_DIV", "BCLK_OUTPUT");
		}
	}
}
