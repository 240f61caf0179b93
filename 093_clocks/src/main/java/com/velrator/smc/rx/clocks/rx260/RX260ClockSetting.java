/*
 * Adjusts the shared clock settings for this device. It attaches voltage-dependent maximum
 * formulas to the divider options, and it disables the subclock when the project has none. It
 * hides the RTC subclock options and code bindings on packages of 48 pins or fewer, and it edits
 * the cacmclk and pclka texts. The XCIN/XCOUT pin setup binding also depends on pin count: it is
 * masked below 64 pins and otherwise filled with port H direction code.
 */
package com.velrator.smc.rx.clocks.rx260;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

public class RX260ClockSetting extends ClockSetting {
	protected ISMCProject project;
	public RX260ClockSetting(SettingServiceEntry settingService, ISMCProject project){
		super(settingService, project);
		this.project = project;
	}
	@Override
	protected void initializeOptions(){
		// The formula maps supply voltage to the highest allowed divider. For example, 3.3 V gives
		// 64, 2.0 V gives 48 and 1.5 V gives 4, which matches the 64/48/4 limits the controller's
		// error decorations use for these four dividers.
		String maxRangeformula1 = "function maxRange(vcc){\r\n\tif (vcc >= 2.4) {return 64;}\r\n\tif (vcc >= 1.8) {return 48;}\r\n\treturn 4;}";
		String [] updateOptions1 = {"fclkdivider", "iclkdivider", "pclkadivider", "pclkddivider"};
		addFormulaForItem(maxRangeformula1, updateOptions1);
		String maxRangeformula2 = "function maxRange(vcc){\r\n\tif (vcc >= 1.8) {return 32;}\r\n\treturn 4;}";
		String [] updateOptions2 = {"pclkbdivider"};
		addFormulaForItem(maxRangeformula2, updateOptions2);

		// The CKO divider maximum is 16 at 2.7 V or above and 8 below, so 3.0 V gives 16 and 2.5 V
		// gives 8.
		String maxRangeformula3 = "function maxCkoValue(vcc){\r\n\tif (vcc >= 2.7) {return 16;}\r\n\treturn 8;}";
		String [] updateOptions3 = {"ckodivider"};
		addFormulaForItem(maxRangeformula3, updateOptions3);
		// Without a subclock, the condition of subclockenable becomes a formula that is always
		// false.
		if (Utils.noSubclock(project)){
			Option optSubEn = settingService.getOption("subclockenable");
			optSubEn.getCondition().setFormula("1==0");
		}
		// The controller hides the matching RTC subclock nodes at the same 48-pin threshold.
		if (pinCount <= 48){
			maskOptions("rtcsclkenable", "rtcsclk");
		}
		//Update tooltip for cacmclk
		Option cacmclk = settingService.getOption("cacmclk");
		// replace removes every occurrence of the text and leaves the tooltip as it is when the
		// text is absent.
		cacmclk.setTooltip(cacmclk.getTooltip().replace("CANFD/", ""));
		cacmclk.setName("CACMCLK");

		//update tooltip for pclka
		Option pclkaclk = settingService.getOption("pclka");
		pclkaclk.setTooltip(pclkaclk.getTooltip().replace(" and CANFD", ""));
	}
	@Override
	protected void initializeBindings(){
		if (pinCount <= 48){
			maskBindings("RTC_ENABLE");
		}
		// At 64 pins or more, the binding instead carries C code that sets the direction bits for
		// PH6 and PH7.
		if (pinCount < 64){
			maskBindings("XCOUT_XCIN_PINCODE");
		}else{
			Binding binding = settingService.getBinding("XCOUT_XCIN_PINCODE");
			binding.setValue("    /* Set PDR to 1 for XCOUT/PH6 and XCIN/PH7 */\r\n    PORTH.PDR.BIT.B6 = 1U;\r\n    PORTH.PDR.BIT.B7 = 1U;\r\n");
		}
	}
}
