/*
 * Sets up RX23EA clock options by attaching a JavaScript maxRange function to each listed divider
 * option through addFormulaForItem, without calling the inherited initializeOptions.
 */
package com.velrator.smc.rx.clocks.rx23ea;

import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX23EAClockSetting extends ClockSetting {

	public RX23EAClockSetting(SettingServiceEntry settingService, ISMCProject paramProject)
	{
		super(settingService, paramProject);
	}

	@Override
	protected void initializeOptions()
	{
		// Voltage-stepped limit: vcc 2.5 gives 16000000 and vcc 2.0 falls through to 8000000.
		String maxRangeformula1 = "function maxRange(vcc){\r\n" +
						"\tif (vcc >= 2.7) {return 32000000;}\r\n" +
						"\tif (vcc >= 2.4) {return 16000000;}\r\n" +
						"\treturn 8000000;}";
		String[] updateOptions1 = {"fclkdivider", "iclkdivider", "pclkadivider", "pclkbdivider", "pclkddivider"};
		addFormulaForItem(maxRangeformula1, updateOptions1);

		// ckodivider has only two steps: 16000000 at 2.7 and above, otherwise 8000000.
		String maxRangeformula2 = "function maxRange(vcc){\r\n" + 
							"\tif (vcc >= 2.7) {return 16000000;}\r\n" + 
							"\treturn 8000000;}";
		String[] updateOptions2 = {"ckodivider"};
		addFormulaForItem(maxRangeformula2, updateOptions2);
	}

}
