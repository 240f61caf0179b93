/*
 * Enables the HSIntOSCTrimPeriod option when HSIntOSCTrimFunction selects "enable" and disables it
 * when it selects "disable". The trim-function option is the only trigger registered.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class HSIntOSCTrimFunctionUsedAssociation extends AbstractOptionAssociation {

	private OptionItem optHSIntOSCTrimFunction;
	
	private OptionItem optHSIntOSCTrimPeriod;
	
	public HSIntOSCTrimFunctionUsedAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		optHSIntOSCTrimFunction = optionService.getOptionItem("HSIntOSCTrimFunction");
		optHSIntOSCTrimPeriod = optionService.getOptionItem("HSIntOSCTrimPeriod");
		registerTriggers(optHSIntOSCTrimFunction);
	}

	@Override
	protected void refreshOptions() {
		String trimFunctionUsed = optHSIntOSCTrimFunction.getSelection();
		// A selection other than "enable" or "disable" leaves the period option's enabled state
		// unchanged.
		switch (trimFunctionUsed) {
		case  "enable":
			optHSIntOSCTrimPeriod.setEnabled(true);
			break;
		case "disable":
			optHSIntOSCTrimPeriod.setEnabled(false);
			break;
		}
		
	}

}
