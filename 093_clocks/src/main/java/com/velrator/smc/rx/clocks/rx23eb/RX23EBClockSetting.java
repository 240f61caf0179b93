/*
 * Sets up RX23EB clock options: attaches maxRange functions to six dividers and ckodivider, then,
 * using project queries from Utils, disables the subclock enable condition or masks LCD options
 * when the device lacks them.
 */
package com.velrator.smc.rx.clocks.rx23eb;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

public class RX23EBClockSetting extends ClockSetting {

	protected ISMCProject project;
	
	public RX23EBClockSetting(SettingServiceEntry settingService, ISMCProject project) {
		super(settingService, project);
		this.project = project;
	}

	@Override
	protected void initializeOptions() {
		// Same voltage steps as RX23EA but returning 32, 16 and 8; vcc 2.4 gives 16.
		String maxRangeformula1 = "function maxRange(vcc){\r\n" +
					"\tif (vcc >= 2.7) {return 32;}\r\n" +
					"\tif (vcc >= 2.4) {return 16;}\r\n" +
					"\treturn 8;}";
		String[] updateOptions1 = {"fclkdivider", "iclkdivider", "pclkadivider", "pclkbdivider", 
									"pclkcdivider", "pclkddivider"};
		addFormulaForItem(maxRangeformula1, updateOptions1);
		
		String maxRangeformula2 = "function maxRange(vcc){\r\n" + 
							"\tif (vcc >= 2.7) {return 16;}\r\n" + 
							"\treturn 8;}";
		String[] updateOptions2 = {"ckodivider"};
		addFormulaForItem(maxRangeformula2, updateOptions2);
		
		if (Utils.noSubclock(project)) {
			Option optSubEn = settingService.getOption("subclockenable");
			// The formula 1==0 is always false, so the subclockenable condition never holds.
			optSubEn.getCondition().setFormula("1==0");
		}
		
		//if not LCD supported, hide all LCD
		if (Utils.noLcd(project)) {
			// RX23EBFxmlController hides the matching "lcd" view nodes under the same Utils.noLcd
			// test.
			maskOptions("lcdswitcher", "lcdclkenable", "lcdclk");
		}
		
	}

}
