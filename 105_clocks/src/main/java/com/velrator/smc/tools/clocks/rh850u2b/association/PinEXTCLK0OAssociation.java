/*
 * Marks the EXTCLK0O pin as effective exactly when the EXTCLK0OUsed option has enable active.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.association.AbstractPinAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PinEXTCLK0OAssociation extends AbstractPinAssociation {

	private OptionItem optEXTCLK0OUsed;

	public PinEXTCLK0OAssociation(String pinId, IPinSource pinSource, OptionService optionService) {
		super(pinId, pinSource, optionService);
	}

	@Override
	protected void initialize() {
		// Runs the base setup first, then looks up EXTCLK0OUsed, which calculateEffective reads on
		// every evaluation.
		super.initialize();
		this.optEXTCLK0OUsed = this.optionService.getOptionItem("EXTCLK0OUsed");
	}

	@Override
	protected void calculateEffective() {
		this.setEffective(this.optEXTCLK0OUsed.isActive("enable"));
	}

}
