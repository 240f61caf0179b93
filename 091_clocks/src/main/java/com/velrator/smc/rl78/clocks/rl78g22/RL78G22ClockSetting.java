/*
 * RL78/G22 clock setting with no overrides, so every option is set up by the base ClockSetting
 * unchanged.
 */
package com.velrator.smc.rl78.clocks.rl78g22;

import com.velrator.smc.rl78.clocks.page.ClockSetting;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RL78G22ClockSetting extends ClockSetting {

	public RL78G22ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}
		
}
