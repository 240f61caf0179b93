/*
 * Event that pairs a binding with an Added or Removed type for IInterruptServiceListener
 * callbacks; getAddedEvent and getRemovedEvent build the two kinds.
 */
package com.velrator.smc.service.interrupt;

public class InterruptServiceEvent {
	
	/**
	 * Only these two kinds exist, so a switch on getType needs just two cases.
	 */
	public enum EventType {
		Added,
		Removed,
	}
	
	private IInterruptBinding binding;
	private EventType type;
	
	public InterruptServiceEvent(IInterruptBinding binding, EventType type) {
		this.binding = binding;
		this.type = type;
	}
	
	public IInterruptBinding getBinding() {
		return binding;
	}
	
	public EventType getType() {
		return type;
	}
	
	public static InterruptServiceEvent getAddedEvent(IInterruptBinding binding) {
		return new InterruptServiceEvent(binding, EventType.Added);
	}
		
	public static InterruptServiceEvent getRemovedEvent(IInterruptBinding binding) {
		return new InterruptServiceEvent(binding, EventType.Removed);
	}
}
