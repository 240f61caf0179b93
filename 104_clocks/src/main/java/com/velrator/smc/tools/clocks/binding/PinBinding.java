/*
 * Pin binding that takes all behaviour from its base class and supplies no adapters.
 */
package com.velrator.smc.tools.clocks.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;

public class PinBinding extends AbstractPinBinding {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
