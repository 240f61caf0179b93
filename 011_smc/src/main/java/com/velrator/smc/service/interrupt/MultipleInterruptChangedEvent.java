/*
 * Event from AbstractMultipleInterrupt carrying the flag holder and the binding it was attached to
 * when the event fired, which may be null; the new state is read through getMultipleInterrupt.
 */
package com.velrator.smc.service.interrupt;

public class MultipleInterruptChangedEvent {
	private IMultipleInterrupt multipleInterrupt;
	private IInterruptBinding binding;

	public MultipleInterruptChangedEvent(IMultipleInterrupt multipleInterrupt, IInterruptBinding binding) {
		this.multipleInterrupt = multipleInterrupt;
		this.binding = binding;
	}

	public IMultipleInterrupt getMultipleInterrupt() {
		return multipleInterrupt;
	}
	
	public IInterruptBinding getBinding() {
		return binding;
	}
}
