/*
 * Callback told when a binding's effective flag flips.
 */
package com.velrator.smc.service.pin;

public interface IPinBindingEffectiveListener {
	public void effectiveChanged(PinBindingEffectiveEvent event);
}
