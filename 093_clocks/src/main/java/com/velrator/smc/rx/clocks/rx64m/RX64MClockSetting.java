/*
 * Adjusts the shared clock settings for RX64M parts. Only on the 100-pin package does it pass the
 * SDCLK option ids and the SDCLK output binding to the inherited masking helpers.
 */
package com.velrator.smc.rx.clocks.rx64m;

import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX64MClockSetting extends ClockSetting {

	/**
	 * RX64M creator
	 * @param settingService
	 * @param project
	 */
	public RX64MClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}

	@Override
	protected void initializeOptions() {
		if (pinCount == 100) {
			// 100pins
			maskOptions("sdclkenable", "sdclk");
		}
	}

	@Override
	protected void initializeBindings() {
		if (pinCount == 100) {
			// 100pins
			maskBindings("SDCLK_OUTPUT");
		}
	}
}
