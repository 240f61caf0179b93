/*
 * Marks the pin as effective when its used option has "enable" active. Pin id EXTCLK0O reads
 * EXTCLK0OUsed, and any other pin id reads EXTCLK1OUsed.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.association.AbstractPinAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PinEXTCLKnOAssociation extends AbstractPinAssociation {
	private OptionItem optEXTCLKnOUsed;

	public PinEXTCLKnOAssociation(String pinId, IPinSource pinSource, OptionService optionService) {
		super(pinId, pinSource, optionService);
	}

	@Override
	protected void initialize() {
		// Base initialization runs before the option lookup that calculateEffective depends on.
		super.initialize();
		optEXTCLKnOUsed = optionService.getOptionItem(pinId.equals("EXTCLK0O")?"EXTCLK0OUsed":"EXTCLK1OUsed");
	}

	@Override
	protected void calculateEffective() {
		// Both branches of the conditional pass "enable", so the argument is the same for either
		// pin.
		setEffective(optEXTCLKnOUsed.isActive(pinId.equals("EXTCLK0O")?"enable":"enable"));
	}
}
