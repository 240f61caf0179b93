/*
 * Enables the EXTCLK0ODivider option when EXTCLK0OUsed selects "enable" and disables it when it
 * selects "disable". Only EXTCLK0OUsed is registered as a trigger.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class EXTCLK0OUsedAssociation extends AbstractOptionAssociation {

	private OptionItem optEXTCLK0OUsed;
	
	private OptionItem optEXTCLK0ODivider;
	
	public EXTCLK0OUsedAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		optEXTCLK0OUsed = optionService.getOptionItem("EXTCLK0OUsed");
		optEXTCLK0ODivider = optionService.getOptionItem("EXTCLK0ODivider");
		registerTriggers(optEXTCLK0OUsed);
	}

	@Override
	protected void refreshOptions() {
		String EXTCLK0OUsed = optEXTCLK0OUsed.getSelection();
		// Any other selection leaves the divider's enabled state as it was.
		switch (EXTCLK0OUsed) {
		case  "enable":
			optEXTCLK0ODivider.setEnabled(true);
			break;
		case "disable":
			optEXTCLK0ODivider.setEnabled(false);
			break;
		}
		
	}

}
