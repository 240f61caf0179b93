package com.velrator.smc.riscv.clocks.r9a02g021;

import com.velrator.smc.riscv.clocks.page.ClockSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;

/**
 * <p>Clock setting for the R9A02G021 device.</p>
 */
public class R9A02G021ClockSetting extends ClockSetting
{

	/**
	 * Constructor.
	 * @param settingService instance of setting service
	 * @param project instance of project
	 */
	public R9A02G021ClockSetting(SettingServiceEntry settingService, ISMCProject project)
	{
		// Adds no device-specific behaviour; every setting comes from the base ClockSetting built
		// here.
		super(settingService, project);
	}

}
