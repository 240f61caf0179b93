/*
 * Event carrying the binding whose effective flag just changed.
 */
package com.velrator.smc.service.pin;

public class PinBindingEffectiveEvent {
	private IPinBinding binding;

	public PinBindingEffectiveEvent(IPinBinding binding) {
		this.binding = binding;
	}

	public IPinBinding getPeripheralBinding() {
		return binding;
	}

}
