/*
 * Writes the EXTCLK0O divider value as an eight-digit uppercase hex tag whenever EXTCLK0O is not
 * set to disable.
 */
package com.velrator.smc.tools.clocks.rh850u2c.tagcalculator;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Locale;
import java.util.Map;

public class EXTCLK0ODividerTagCalculator extends AbstractTagCalculator {
	private OptionItem optEXTCLK0OUsed;
	private DynamicItem itmEXTCLK0ODivider;
	
	public EXTCLK0ODividerTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}
	
	@Override
	protected void initialize() {
		optEXTCLK0OUsed = optionService.getOptionItem("EXTCLK0OUsed");
		OptionItem optEXTCLK0ODivider = optionService.getOptionItem("EXTCLK0ODivider");
		// The fixed EXTCLK0ODividerValue item is fetched once here, and calculateTag reads its
		// current input on each call.
		itmEXTCLK0ODivider = (DynamicItem) optEXTCLK0ODivider.getItem("EXTCLK0ODividerValue");
	}
	
	@Override
	public void calculateTag() {
		// When EXTCLK0O is disabled, no tag is written, so any earlier EXTCLK0_DIVISION_RATIO
		// entry in the map stays as it was.
		if (optEXTCLK0OUsed.isActive("disable")) {
			return;
		}
		int value = ClockUtility.convertToInt(itmEXTCLK0ODivider.getInputVaule(), 0);
		
		// A divider of 10 becomes "0000000A". Locale.ENGLISH keeps the formatting independent of
		// the default locale.
		tags.put("EXTCLK0_DIVISION_RATIO", String.format(Locale.ENGLISH, "%08X", value));
		
	}
}
