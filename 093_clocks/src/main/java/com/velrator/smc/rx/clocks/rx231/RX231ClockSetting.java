/*
 * Adapts the inherited RX230 clock options: on devices whose ninth ID character is neither A nor B
 * it renames CACMCLK and strips "CAN/" from its tooltip, and it appends a JavaScript isValid
 * function to each PLL multiplier item's condition.
 */
package com.velrator.smc.rx.clocks.rx231;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.rx230.RX230ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX231ClockSetting extends RX230ClockSetting {

	public RX231ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
	}

	@Override
	protected void initializeOptions() {
		super.initializeOptions();

		//devices other than the A/B variants: drop CAN from the CACMCLK tooltip and rename it
		if ('B' != this.deviceId.charAt(8) && 'A' != this.deviceId.charAt(8)) {
			Option cacmclk = settingService.getOption("cacmclk");
			cacmclk.setTooltip(cacmclk.getTooltip().replace("CAN/", ""));
			cacmclk.setName("CACMCLK/SSISCK");
		}

		// isValid accepts pllout from 24 to 54; at 54, with usbplldivider valid and
		// main×divider×multiplier equal to 48, main must be 4, 6, 8 or 12, so main 16 fails.
		String isValidformula =
				"function isValid(pllout) {return (pllout >= 24) && (pllout <= 54) && \r\n" +
						"(!ValidOfOption(#usbplldivider) || (pllout !== 54  || ValueOfOption(#mainfrequency)*ValueOfOption(#usbplldivider)*ValueOfOption(#usbpllmul) !== 48 || \r\n" +
						"ValueOfOption(#mainfrequency) === 4 || ValueOfOption(#mainfrequency) === 6 || \r\n" +
						" ValueOfOption(#mainfrequency) === 8 || ValueOfOption(#mainfrequency) === 12))}";
		for (Item item : settingService.getOption("pllmul").getItems()) {
			String formula = item.getCondition().getFormula() + isValidformula;
			item.getCondition().setFormula(formula);
		}
	}

}
