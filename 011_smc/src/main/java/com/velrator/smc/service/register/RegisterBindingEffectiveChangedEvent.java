/*
 * Event that wraps the binding whose effective flag changed. getPeripheralBinding returns that
 * same binding.
 */
package com.velrator.smc.service.register;

public  class RegisterBindingEffectiveChangedEvent {
	private IRegisterBinding binding;

	public RegisterBindingEffectiveChangedEvent(IRegisterBinding binding) {
		this.binding = binding;
	}

	public IRegisterBinding getPeripheralBinding() {
		return binding;
	}
}
