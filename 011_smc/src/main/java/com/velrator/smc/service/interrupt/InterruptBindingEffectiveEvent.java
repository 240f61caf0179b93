/*
 * Event sent to effective-state listeners; it holds only the binding, so listeners read the new
 * state back through getEffective.
 */
package com.velrator.smc.service.interrupt;

public class InterruptBindingEffectiveEvent {

	private IInterruptBinding interruptBinding;

	public InterruptBindingEffectiveEvent(IInterruptBinding interruptBinding) {
		this.interruptBinding = interruptBinding;
	}

	public IInterruptBinding getBinding() {
		return interruptBinding;
	}
}
