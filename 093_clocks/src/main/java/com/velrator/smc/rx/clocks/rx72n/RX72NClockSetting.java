package com.velrator.smc.rx.clocks.rx72n;

import com.velrator.smc.rx.clocks.rx66n.RX66NClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

/**
 * The Class RX72NClockSetting.
 */
public class RX72NClockSetting extends RX66NClockSetting {
	
	
	/**
	 * Instantiates a new RX 72N clock setting.
	 *
	 * @param settingService the setting service
	 * @param project the project
	 */
	public RX72NClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		// RX72N reuses the RX66N clock setting with no overrides.
		super(settingService, project);		
	}	
}
