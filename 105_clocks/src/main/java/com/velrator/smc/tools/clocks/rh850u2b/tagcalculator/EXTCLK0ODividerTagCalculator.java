/*
 * Writes the EXTCLK0 division ratio tag. initialize looks up the EXTCLK0OUsed and EXTCLK0ODivider
 * options and the divider's input item, and calculateTag relies on those cached fields. Unless
 * output use is set to disable, it formats the entered divider as hexadecimal.
 */
package com.velrator.smc.tools.clocks.rh850u2b.tagcalculator;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Locale;
import java.util.Map;

public class EXTCLK0ODividerTagCalculator extends AbstractTagCalculator {
	private OptionItem optEXTCLK0OUsed;
	private OptionItem optEXTCLK0ODivider;
	private DynamicItem itmEXTCLK0ODivider;

	public EXTCLK0ODividerTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}

	@Override
	protected void initialize() {
		optEXTCLK0OUsed = optionService.getOptionItem("EXTCLK0OUsed");
		optEXTCLK0ODivider = optionService.getOptionItem("EXTCLK0ODivider");
		itmEXTCLK0ODivider = (DynamicItem) optEXTCLK0ODivider.getItem("EXTCLK0ODividerValue");
	}

	@Override
	public void calculateTag() {
		// When disabled, nothing is put, so no EXTCLK0_DIVISION_RATIO entry is written on this
		// pass.
		if (optEXTCLK0OUsed.isActive("disable")) {
			return;
		}
		int value = ClockUtility.convertToInt(itmEXTCLK0ODivider.getInputVaule(), 0);
		// An int never needs more than eight hex digits, so the text is always exactly eight
		// uppercase digits: 10 gives "0000000A" and -1 gives "FFFFFFFF".
		tags.put("EXTCLK0_DIVISION_RATIO", String.format(Locale.ENGLISH, "%08X", value));
	}

}
