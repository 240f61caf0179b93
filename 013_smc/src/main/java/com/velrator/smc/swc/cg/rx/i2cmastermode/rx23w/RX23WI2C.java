/*
 * Adjusts I2C pin setup by giving the SCL and SDA pin bindings their name and function ID before
 * the inherited pin initialization runs.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23w;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.RX23TI2C;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX23WI2C extends RX23TI2C {

	@Override
	protected void initializePin(AllocatablePinSource allPinSource,
			PinBinding pinBinding) {
		// Runs before the inherited call so that call receives the binding with its name and
		// function ID already set.
		this.setPinFunc(pinBinding);

		super.initializePin(allPinSource, pinBinding);
	}

	protected void setPinFunc(PinBinding pinBinding) {
		if ("SCL".equals(pinBinding.getId())) {
			pinBinding.setName("SCL");
			pinBinding.setFunctionId("SCL");
		} else if ("SDA".equals(pinBinding.getId())) {
			pinBinding.setName("SDA");
			pinBinding.setFunctionId("SDA");
		}
	}

}
