/*
 * Event from AbstractInterruptPriority carrying the priority object and its binding at firing
 * time; the new level is read through getPriority.
 */
package com.velrator.smc.service.interrupt;

public class PriorityChangedEvent {
	private IInterruptPriority priority;
	private IInterruptBinding binding;

	public PriorityChangedEvent(IInterruptPriority priority, IInterruptBinding binding) {
		this.priority = priority;
		this.binding = binding;
	}

	public IInterruptPriority getPriority() {
		return priority;
	}
	
	public IInterruptBinding getBinding() {
		return binding;
	}
}
