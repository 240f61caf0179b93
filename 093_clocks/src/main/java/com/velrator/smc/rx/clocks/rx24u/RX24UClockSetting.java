/*
 * Specializes the shared clock settings for one device family by overriding the option setup hook
 * so that the pclka option gets its own tooltip text.
 */
package com.velrator.smc.rx.clocks.rx24u;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.page.Messages;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX24UClockSetting extends ClockSetting {
	public RX24UClockSetting(SettingServiceEntry settingService, ISMCProject project){
		super(settingService, project);
	}
	@Override
	protected void initializeOptions(){
		// The option is used without a null check, so the option set must define pclka.
		Option pclka = settingService.getOption("pclka");
		pclka.setTooltip(Messages.Clock_pclka_tooltip_RX24U);
	}
}
