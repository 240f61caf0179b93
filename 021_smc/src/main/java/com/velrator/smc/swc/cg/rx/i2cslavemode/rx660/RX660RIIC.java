/*
 * Adds every pin binding without filtering and filters tag bindings by work mode. Bindings with id
 * I2CMode or SMBusMode are kept only when that mode is active, and all others are always kept. For
 * example, in SMBusMode the I2CMode binding is dropped.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t.RX66TRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX660RIIC extends RX66TRIIC {

	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {

		pinSource.addBinding(binding);
	}

	/**
	 * Mode-specific tags are compared by id against the current work mode string.
	 */
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String mode = getWorkMode();
		if (binding.getId().equals("I2CMode")) {
			if (mode.equals("I2CMode")) {
				tagSource.addBinding(binding);
			}
		} else if (binding.getId().equals("SMBusMode")) {
			if (mode.equals("SMBusMode")) {
				tagSource.addBinding(binding);
			}
		} else {
			tagSource.addBinding(binding);
		}
	}

}
