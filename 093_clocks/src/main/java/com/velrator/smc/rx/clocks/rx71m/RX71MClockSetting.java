package com.velrator.smc.rx.clocks.rx71m;

import com.velrator.smc.rx.clocks.rx64m.RX64MClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

/**
 * RX71M clock setting adds nothing of its own; all option handling comes from RX64MClockSetting.
 */
public class RX71MClockSetting extends RX64MClockSetting {
	/**
	 * Instantiates a new RX 71M clock setting.
	 *
	 * @param settingService the setting service
	 * @param project the project
	 */
	public RX71MClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);		
	}
	
}
