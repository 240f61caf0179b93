/*
 * Pin association for X1 that reports the pin as effective unconditionally, whatever the option
 * selections are.
 */
package com.velrator.smc.tools.clocks.rh850u2b.association;

import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.tools.clocks.association.AbstractPinAssociation;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public class PinX1Association extends AbstractPinAssociation {

	public PinX1Association(String pinId, IPinSource pinSource, OptionService optionService) {
		super(pinId, pinSource, optionService);
	}

	@Override
	protected void calculateEffective() {
		this.setEffective(true);
	}

}
