/*
 * Pin binding with no adapters: every getAdapter lookup returns null.
 */
package com.velrator.smc.rl78.clocks.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;

public class PinBinding extends AbstractPinBinding {

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
