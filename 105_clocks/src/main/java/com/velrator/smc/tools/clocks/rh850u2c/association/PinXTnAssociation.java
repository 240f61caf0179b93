/*
 * Marks the pin as effective only while the SubOSCUsed option has "enable" active.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.association.AbstractPinAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PinXTnAssociation extends AbstractPinAssociation {
	private OptionItem optSubOSCUsed;

	public PinXTnAssociation(String pinId, IPinSource pinSource, OptionService optionService) {
		super(pinId, pinSource, optionService);
	}

	@Override
	protected void initialize() {
		super.initialize();
		// calculateEffective reads this option, so it must be set here first.
		optSubOSCUsed = optionService.getOptionItem("SubOSCUsed");
	}

	@Override
	protected void calculateEffective() {
		setEffective(optSubOSCUsed.isActive("enable"));
	}
}
