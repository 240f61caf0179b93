/*
 * Records, as a tag, the name of the pin function assigned to EXTCLK0O whenever EXTCLK0O is not
 * set to disable.
 */
package com.velrator.smc.tools.clocks.rh850u2c.tagcalculator;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.AbstractTagCalculator;

import java.util.Map;

public class EXTCLK0OPinAssignTagCalculator extends AbstractTagCalculator {
	private OptionItem optEXTCLK0OUsed;
	
	public EXTCLK0OPinAssignTagCalculator(OptionService optionService, Map<String, String> tags) {
		super(optionService, tags);
	}
	
	@Override
	protected void initialize() {
		optEXTCLK0OUsed = optionService.getOptionItem("EXTCLK0OUsed");
	}
	
	@Override
	public void calculateTag() {
		// When EXTCLK0O is disabled, the pin lookup is skipped and no EXTCLK0O tag is added to the
		// map.
		if (optEXTCLK0OUsed.isActive("disable")) {
			return;
		}
		IPinFunction pinFunction = ClockPlugin.getPinInfoServiceEntry(optionService.getProject()).getFun("EXTCLK0O");
		// If no pin function is found, the literal text "null" is stored rather than a Java null.
		tags.put("EXTCLK0O", pinFunction!=null?pinFunction.getName():"null");
		
	}
}
