/*
 * Publishes the name of the pin function assigned to EXTCLK0O. initialize caches the EXTCLK0OUsed
 * option. Unless that option is set to disable, calculateTag asks the project's pin information
 * service for the function and stores its name under the EXTCLK0O tag.
 */
package com.velrator.smc.tools.clocks.rh850u2b.tagcalculator;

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
		if (optEXTCLK0OUsed.isActive("disable")) {
			return;
		}
		IPinFunction pinfun = ClockPlugin.getPinInfoServiceEntry(optionService.getProject())
			.getFun("EXTCLK0O");
		// When no pin function is found, the literal text "null" is stored instead of leaving the
		// tag out.
		tags.put("EXTCLK0O", pinfun != null ? pinfun.getName() : "null");
	}

}
