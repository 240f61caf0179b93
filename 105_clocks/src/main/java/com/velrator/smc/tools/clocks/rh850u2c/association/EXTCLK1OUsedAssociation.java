/*
 * Enables the EXTCLK1ODivider option when EXTCLK1OUsed selects "enable" and disables it when it
 * selects "disable". Only EXTCLK1OUsed is registered as a trigger.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class EXTCLK1OUsedAssociation extends AbstractOptionAssociation {

	private OptionItem optEXTCLK1OUsed;
	
	private OptionItem optEXTCLK1ODivider;
	
	public EXTCLK1OUsedAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		optEXTCLK1OUsed = optionService.getOptionItem("EXTCLK1OUsed");
		optEXTCLK1ODivider = optionService.getOptionItem("EXTCLK1ODivider");
		registerTriggers(optEXTCLK1OUsed);
	}

	@Override
	protected void refreshOptions() {
		String EXTCLK1OUsed = optEXTCLK1OUsed.getSelection();
		// Any other selection leaves the divider's enabled state as it was.
		switch (EXTCLK1OUsed) {
		case  "enable":
			optEXTCLK1ODivider.setEnabled(true);
			break;
		case "disable":
			optEXTCLK1ODivider.setEnabled(false);
			break;
		}
		
	}

}
