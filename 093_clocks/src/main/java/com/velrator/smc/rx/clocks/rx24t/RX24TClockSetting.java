/*
 * Adjusts RX24T clock option texts for chip version A only: the pclka tooltip is replaced, and
 * cacmclk loses the "CAN/" part of its tooltip and is renamed CACMCLK.
 */
package com.velrator.smc.rx.clocks.rx24t;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.page.Messages;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX24TClockSetting extends ClockSetting{
	
	
	public RX24TClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}
	
	@Override
	protected void initializeOptions() {
		if("A".equals(getChipVersion(deviceId))) {
			//modify tooltip for pclka clock
			Option pclka = settingService.getOption("pclka");
			pclka.setTooltip(Messages.Clock_pclka_tooltip_RX24T_A);
			//modify name, tooltip for cacmclk clock
			Option cacmclk = settingService.getOption("cacmclk");
			String message = cacmclk.getTooltip();
			// String.replace removes every occurrence of "CAN/", and a null tooltip would throw
			// here.
			cacmclk.setTooltip(message.replace("CAN/", ""));			
			cacmclk.setName("CACMCLK");
		}			
	}

	private String getChipVersion(String deviceId) {
		String chipVersion = "";
		// Reads the eighth character of deviceId, which must be at least 8 characters long. A or 8
		// gives version A, E, B or C gives B, and anything else gives the empty string.
		String key = deviceId.substring(7,8);
		if("A".equals(key) || "8".equals(key)) {
			chipVersion = "A";
		}else if("E".equals(key) || "B".equals(key) || "C".equals(key)) {
			chipVersion = "B";
		}
		return chipVersion;
	}
}
