/*
 * Pin binding that inherits all behaviour and answers every adapter request with null.
 */
package com.velrator.smc.riscv.clocks.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;

public class PinBinding extends AbstractPinBinding {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
