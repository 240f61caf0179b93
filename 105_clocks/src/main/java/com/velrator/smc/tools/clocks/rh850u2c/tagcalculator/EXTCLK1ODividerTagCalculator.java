/*
 * Writes the EXTCLK1O divider value as an eight-digit uppercase hex tag whenever EXTCLK1O is not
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

public class EXTCLK1ODividerTagCalculator extends AbstractTagCalculator {
	private OptionItem optEXTCLK1OUsed;
	private DynamicItem itmEXTCLK1ODivider;
	
	public EXTCLK1ODividerTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}
	
	@Override
	protected void initialize() {
		optEXTCLK1OUsed = optionService.getOptionItem("EXTCLK1OUsed");
		OptionItem optEXTCLK1ODivider = optionService.getOptionItem("EXTCLK1ODivider");
		// The fixed EXTCLK1ODividerValue item is fetched once here, and calculateTag reads its
		// current input on each call.
		itmEXTCLK1ODivider = (DynamicItem) optEXTCLK1ODivider.getItem("EXTCLK1ODividerValue");
	}
	
	@Override
	public void calculateTag() {
		// When EXTCLK1O is disabled, no tag is written, so any earlier EXTCLK1_DIVISION_RATIO
		// entry in the map stays as it was.
		if (optEXTCLK1OUsed.isActive("disable")) {
			return;
		}
		int value = ClockUtility.convertToInt(itmEXTCLK1ODivider.getInputVaule(), 0);
		
		// A divider of 10 becomes "0000000A". Locale.ENGLISH keeps the formatting independent of
		// the default locale.
		tags.put("EXTCLK1_DIVISION_RATIO", String.format(Locale.ENGLISH, "%08X", value));
		
	}
}
