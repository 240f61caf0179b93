/*
 * Writes the EXTCLK1 division ratio tag. initialize looks up the EXTCLK1OUsed and EXTCLK1ODivider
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

public class EXTCLK1ODividerTagCalculator extends AbstractTagCalculator {
	private OptionItem optEXTCLK1OUsed;
	private OptionItem optEXTCLK1ODivider;
	private DynamicItem itmEXTCLK1ODivider;

	public EXTCLK1ODividerTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}

	@Override
	protected void initialize() {
		optEXTCLK1OUsed = optionService.getOptionItem("EXTCLK1OUsed");
		optEXTCLK1ODivider = optionService.getOptionItem("EXTCLK1ODivider");
		itmEXTCLK1ODivider = (DynamicItem) optEXTCLK1ODivider.getItem("EXTCLK1ODividerValue");
	}

	@Override
	public void calculateTag() {
		// When disabled, nothing is put, so no EXTCLK1_DIVISION_RATIO entry is written on this
		// pass.
		if (optEXTCLK1OUsed.isActive("disable")) {
			return;
		}
		int value = ClockUtility.convertToInt(itmEXTCLK1ODivider.getInputVaule(), 0);
		// An int never needs more than eight hex digits, so the text is always exactly eight
		// uppercase digits: 10 gives "0000000A" and -1 gives "FFFFFFFF".
		tags.put("EXTCLK1_DIVISION_RATIO", String.format(Locale.ENGLISH, "%08X", value));
	}

}
