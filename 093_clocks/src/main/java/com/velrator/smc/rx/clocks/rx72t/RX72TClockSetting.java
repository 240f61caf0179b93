package com.velrator.smc.rx.clocks.rx72t;

import com.velrator.smc.rx.clocks.rx66t.RX66TClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

/**
 * RX72T clock setting that reuses RX66T behaviour with no overrides.
 */
public class RX72TClockSetting extends RX66TClockSetting {

	/**
	 * Instantiates a new RX 72T clock setting.
	 *
	 * @param settingService the setting service
	 * @param project the project
	 */
	public RX72TClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
		
	}

}
