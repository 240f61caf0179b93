/*
 * Tailors the shared clock options for this controller family. It attaches voltage-dependent
 * maxRange formulas to the system clock dividers (32, 16 or 8) and to the CKO divider (16 or 8).
 * On 48-pin packages it disables the subclock and masks its RTC options and binding, and on
 * packages other than 100-pin it strips "/REMC" from the CAC clock tooltips. It also appends an
 * isValid check to every PLL multiplier item's condition, limiting the PLL output range.
 */
package com.velrator.smc.rx.clocks.rx130;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX130ClockSetting
	extends ClockSetting
{
	public RX130ClockSetting(SettingServiceEntry settingService, ISMCProject project)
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
		String[] updateOptions	=	{"iclkdivider", "fclkdivider", "pclkbdivider", "pclkddivider"};
		addFormulaForItem(maxRangeformula, updateOptions);

		maxRangeformula	=	"function maxRange(vcc){\r\n" +
							"\tif (vcc >= 2.7) {return 16;}\r\n" +
							"\treturn 8;}";
		String[] updateOptions4	=	{"ckodivider"};
		// With vcc 3.3 the CKO divider limit is 16; below 2.7 it is 8.
		addFormulaForItem(maxRangeformula,updateOptions4);

		// update options for different pin count packages
		if (pinCount == 48)
		{
			// Disable subclock
			Option optSubEn = settingService.getOption("subclockenable");
			// A condition that can never be true keeps the subclock enable option permanently off.
			optSubEn.getCondition().setFormula("1==0");
			maskOptions("rtcsclkenable", "rtcsclk");
		}

		if (pinCount != 100)
		{
			// Block REMC Input remove "/REMC"
			String[] removeREMC = {"cacsclk", "cachclk", "cacilclk"};

			for(final String optId : removeREMC)
			{
				Option option = settingService.getOption(optId);
				// replace removes every occurrence of "/REMC"; a tooltip without it is stored
				// unchanged.
				option.setTooltip(option.getTooltip().replace("/REMC",""));
			}
		}

		/* PLL FREQ conditional setting */
		String isValidformula = 
			"function isValid(pllout) {return (pllout >= 24) && (pllout <= 32) && \r\n" +
			"(pllout !== 32  || ValueOfOption(#mainfrequency) === 8 || ValueOfOption(#mainfrequency) === 16)}";

		for(final Item item : settingService.getOption("pllmul").getItems())
		{
			// The appended isValid accepts a PLL output from 24 to 32, allowing 32 only when the
			// main frequency is 8 or 16; for example 28 passes, while 32 with a main frequency of
			// 12 fails.
			String formula = item.getCondition().getFormula() + isValidformula;

			item.getCondition().setFormula(formula);
		}
	}

	@Override
	protected void initializeBindings()
	{
		if (pinCount == 48)
		{
			// Same 48-pin test as the subclock masking in initializeOptions.
			maskBindings("RTC_ENABLE");
		}
	}
}
