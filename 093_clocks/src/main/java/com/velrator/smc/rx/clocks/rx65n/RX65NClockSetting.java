/*
 * Reuses the RX651 option rules unchanged for RX65N parts, so the pin-count masking, the 64-pin
 * CACMCLK rename and the PCLKA tooltip all apply.
 */
package com.velrator.smc.rx.clocks.rx65n;

import com.velrator.smc.rx.clocks.rx651.RX651ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX65NClockSetting extends RX651ClockSetting {

	/**
	 * RX65N creator
	 * @param settingService
	 * @param project
	 */
	public RX65NClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}
}
