/*
 * Adds nothing to RX111ClockSetting; the constructor passes both arguments up, so RX111's divider
 * formulas and pin-count masking apply unchanged.
 */
package com.velrator.smc.rx.clocks.rx113;

import com.velrator.smc.rx.clocks.rx111.RX111ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX113ClockSetting
	extends RX111ClockSetting
{
	public RX113ClockSetting(SettingServiceEntry settingService, ISMCProject project)
	{
		super(settingService, project);
	}
}
