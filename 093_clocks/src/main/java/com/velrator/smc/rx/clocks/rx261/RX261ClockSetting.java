/*
 * Adjusts the shared clock settings for this device in the same way as the RX260 settings. The
 * differences are that the two-band divider limit also covers cfdckdivider, and that the cacmclk
 * and pclka texts stay unchanged. The voltage formulas set divider maximums, and a missing
 * subclock disables subclockenable. Pin count masks the RTC options and bindings at 48 pins or
 * fewer, and masks the XCIN/XCOUT pin code below 64 pins.
 */
package com.velrator.smc.rx.clocks.rx261;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

public class RX261ClockSetting extends ClockSetting {
	protected ISMCProject project;
	public RX261ClockSetting(SettingServiceEntry settingService, ISMCProject project){
		super(settingService, project);
		this.project = project;
	}
	@Override
	protected void initializeOptions(){
		// Example: 2.4 V and above gives 64, 1.8 V up to 2.4 V gives 48, and lower voltages give
		// 4.
		String maxRangeformula1 = "function maxRange(vcc){\r\n\tif (vcc >= 2.4) {return 64;}\r\n\tif (vcc >= 1.8) {return 48;}\r\n\treturn 4;}";
		String [] updateOptions1 = {"fclkdivider", "iclkdivider", "pclkadivider", "pclkddivider"};
		addFormulaForItem(maxRangeformula1, updateOptions1);
		String maxRangeformula2 = "function maxRange(vcc){\r\n\tif (vcc >= 1.8) {return 32;}\r\n\treturn 4;}";
		// cfdckdivider shares the PCLKB limit: 32 at 1.8 V and above, otherwise 4.
		String [] updateOptions2 = {"pclkbdivider", "cfdckdivider"};
		addFormulaForItem(maxRangeformula2, updateOptions2);

		// The CKO divider maximum is 16 at 2.7 V or above and 8 below, so 3.0 V gives 16.
		String maxRangeformula3 = "function maxCkoValue(vcc){\r\n\tif (vcc >= 2.7) {return 16;}\r\n\treturn 8;}";
		String [] updateOptions3 = {"ckodivider"};
		addFormulaForItem(maxRangeformula3, updateOptions3);
		// The subclockenable condition is replaced by a formula that is always false, so it never
		// holds for projects without a subclock.
		if (Utils.noSubclock(project)){
			Option optSubEn = settingService.getOption("subclockenable");
			optSubEn.getCondition().setFormula("1==0");
		}
		// initializeBindings masks RTC_ENABLE at the same 48-pin threshold.
		if (pinCount <= 48){
			maskOptions("rtcsclkenable", "rtcsclk");
		}
	}
	@Override
	protected void initializeBindings(){
		if (pinCount <= 48){
			maskBindings("RTC_ENABLE");
		}
		// Below 64 pins the XCIN/XCOUT pin code is masked. Otherwise it is replaced by C code that
		// sets the port H direction bits for PH6 and PH7.
		if (pinCount < 64){
			maskBindings("XCOUT_XCIN_PINCODE");
		}
		else{
			Binding binding = settingService.getBinding("XCOUT_XCIN_PINCODE");
			binding.setValue("    /* Set PDR to 1 for XCOUT/PH6 and XCIN/PH7 */\r\n    PORTH.PDR.BIT.B6 = 1U;\r\n    PORTH.PDR.BIT.B7 = 1U;\r\n");
		}
	}
}
