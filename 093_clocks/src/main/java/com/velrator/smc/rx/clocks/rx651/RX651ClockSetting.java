package com.velrator.smc.rx.clocks.rx651;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.page.Messages;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX651ClockSetting extends ClockSetting {

	/**
	 * RX651 creator
	 * @param settingService
	 * @param project
	 */
	public RX651ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}

	@Override
	protected void initializeOptions() {
		if (pinCount == 100 || pinCount == 64) {
			// 100pins and 64pins
			maskOptions("sdclkenable", "sdclk");
			// Bindings are masked here in initializeOptions because this class does not override
			// initializeBindings.
			maskBindings("SDCLK_OUTPUT");
		} 
		
		if (pinCount == 64) {
			// 64pins
			// mask options
			maskOptions("bckdivider", "bckselector", "bckselectorenable", "bck", "bckpin");
			// mask bindings
			maskBindings("BCK_DIV","BCLK_OUTPUT");
			//rename cacmclk
			Option cacmclk = settingService.getOption("cacmclk");
			// Strips "CAN/" from the tooltip so it matches the CACMCLK name; throws if the option
			// or its tooltip is null.
			cacmclk.setTooltip(cacmclk.getTooltip().replace("CAN/", ""));
			cacmclk.setName("CACMCLK");
		}
		
		//PCLKA tooltip to notice condition on C and E device variants
		if ('C' == deviceId.charAt(7) || 'E' == deviceId.charAt(7)) {
			Option pclka = settingService.getOption("pclka");
			pclka.setTooltip(Messages.Clock_pclka_tooltip_RX651_GLCDC_DRW2D);
		}
	}
}
