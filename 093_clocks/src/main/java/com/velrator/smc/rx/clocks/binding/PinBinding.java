/*
 * Pin binding whose getAdapter answers null for every type.
 */
package com.velrator.smc.rx.clocks.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;

public class PinBinding extends AbstractPinBinding {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
