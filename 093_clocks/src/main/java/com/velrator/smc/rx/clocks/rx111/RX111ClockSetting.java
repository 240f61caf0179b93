/*
 * Tailors the shared clock options before use. It attaches voltage-dependent maxRange formulas,
 * kept as script text, to the four system clock dividers and to the CKO divider, and on 36- and
 * 40-pin packages it turns the subclock off and masks its RTC options and the matching binding.
 */
package com.velrator.smc.rx.clocks.rx111;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX111ClockSetting
	extends ClockSetting
{
	public RX111ClockSetting(SettingServiceEntry settingService, ISMCProject project)
	{
		super(settingService, project);
	}

	@Override
	protected void initializeOptions()
	{
		/* iclkdivider, fclkdivider, pclkbdivider, pclkddivider */
		String maxRangeformula	=	"function maxRange(vcc){\r\n" +
									"\tif (vcc >= 2.7) {return 32;}\r\n" +
									"\tif (vcc >= 2.4) {return 16;}\r\n" +
									"\treturn 8;}";
		// With vcc 3.3 this formula returns 32, with 2.5 it returns 16, and with 2.0 it returns 8.
		String[] updateOptions	=	{"iclkdivider", "fclkdivider", "pclkbdivider", "pclkddivider"};
		addFormulaForItem(maxRangeformula, updateOptions);

		maxRangeformula	=	"function maxRange(vcc){\r\n" +
							"\tif (vcc >= 2.7) {return 8;}\r\n" +
							"\treturn 4;}";
		String[] updateOptions4	=	{"ckodivider"};
		addFormulaForItem(maxRangeformula,updateOptions4);
		
		if (pinCount == 36 || pinCount == 40)
		{
			// Disable subclock
			Option optSubEn = settingService.getOption("subclockenable");
			// A condition that can never be true keeps the subclock enable option permanently off.
			optSubEn.getCondition().setFormula("1==0");
			maskOptions("rtcsclkenable", "rtcsclk");
		}
	}

	@Override
	protected void initializeBindings()
	{
		// Uses the same pin counts as the subclock masking in initializeOptions, so the masked
		// binding matches the masked options.
		if ((pinCount == 36) || (pinCount == 40))
			maskBindings("RTC_ENABLE");
	}
}
