/*
 * Pin binding that keeps the base class defaults and offers no adapters: getAdapter always answers
 * null.
 */
package com.velrator.smc.tools.system.rx.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;

public class PinBinding extends AbstractPinBinding {
	public PinBinding() {
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
