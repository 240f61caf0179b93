/*
 * Marks the EXTCLK1O pin as effective exactly when the EXTCLK1OUsed option has enable active.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.association.AbstractPinAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PinEXTCLK1OAssociation extends AbstractPinAssociation {

	private OptionItem optEXTCLK1OUsed;

	public PinEXTCLK1OAssociation(String pinId, IPinSource pinSource, OptionService optionService) {
		super(pinId, pinSource, optionService);
	}

	@Override
	protected void initialize() {
		// Runs the base setup first, then looks up EXTCLK1OUsed, which calculateEffective reads on
		// every evaluation.
		super.initialize();
		this.optEXTCLK1OUsed = this.optionService.getOptionItem("EXTCLK1OUsed");
	}

	@Override
	protected void calculateEffective() {
		this.setEffective(this.optEXTCLK1OUsed.isActive("enable"));
	}
}
