/*
 * RX23T RIIC variant that renames the PinSCL0 and PinSDA0 bindings to SCL and SDA, setting both
 * name and function id, and leaves any other pin binding untouched.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx23t.RX23TRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX130IP1BRIIC2 extends RX23TRIIC {

	@Override
	protected void setPinFunc(PinBinding binding) {
		if ("PinSCL0".equals(binding.getId())) {
			binding.setName("SCL");
			binding.setFunctionId("SCL");
		} else if ("PinSDA0".equals(binding.getId())) {
			binding.setName("SDA");
			binding.setFunctionId("SDA");
		}
	}

}
