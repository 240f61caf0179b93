/*
 * Records, as a tag, the name of the pin function assigned to EXTCLK1O whenever EXTCLK1O is not
 * set to disable.
 */
package com.velrator.smc.tools.clocks.rh850u2c.tagcalculator;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Map;

public class EXTCLK1OPinAssignTagCalculator extends AbstractTagCalculator {
	private OptionItem optEXTCLK1OUsed;
	
	public EXTCLK1OPinAssignTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}
	
	@Override
	protected void initialize() {
		optEXTCLK1OUsed = optionService.getOptionItem("EXTCLK1OUsed");
	}
	
	@Override
	public void calculateTag() {
		// When EXTCLK1O is disabled, the pin lookup is skipped and no EXTCLK1O tag is added to the
		// map.
		if (optEXTCLK1OUsed.isActive("disable")) {
			return;
		}
		IPinFunction pinFunction = ClockPlugin.getPinInfoServiceEntry(optionService.getProject()).getFun("EXTCLK1O");
		// If no pin function is found, the literal text "null" is stored rather than a Java null.
		tags.put("EXTCLK1O", pinFunction!=null?pinFunction.getName():"null");
		
	}
}
