package com.velrator.smc.tools.swcomponent.qe.pin;

import com.velrator.smc.service.pin.AbstractPinBinding;

/**
 * Pin binding of a QE configuration's model. It offers no adapters.
 */
public class PinBinding extends AbstractPinBinding {

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
