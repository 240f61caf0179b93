/*
 * Base for an interrupt priority level tied to one binding. Subclasses seed the level quietly with
 * initPriority. changePriority updates the level and notifies listeners with an event carrying
 * both this priority and the current binding.
 */
package com.velrator.smc.service.interrupt;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInterruptPriority implements IInterruptPriority {
	private IInterruptBinding binding;
	private int level;
	private Set<IPriorityListener> listeners;
	
	protected final IInterruptBinding getBinding() {
		return binding;
	}
	
	@Override
	public void attachTo(IInterruptBinding binding) {
		this.binding = binding;
	}

	@Override
	public void detachFrom(IInterruptBinding binding) {
		this.binding = null;
	}

	@Override
	public int getPriority() {
		return level;
	}

	@Override
	public void setPriority(int level) {
		
	}
	
	/**
	 * Sets the level without notification, for loading an initial value.
	 */
	protected final void initPriority(int level) {
		this.level = level;
	}
	
	@Override
	public void changePriority(int level) {
		// No event is sent when the level is unchanged.
		if (this.level == level)
			return;
		
		this.level = level;		
		notifyPriorityChanged();
	}

	private void notifyPriorityChanged() {
		if (listeners == null)
			return;
		
		// binding is null before attachTo or after detachFrom, and the event then carries that
		// null.
		PriorityChangedEvent event = new PriorityChangedEvent(this, binding);
		for (IPriorityListener listener : listeners) {
			listener.priorityChanged(event);
		}
	}
	
	@Override
	public void addPriorityListener(IPriorityListener listener) {
		if (listeners == null)
			listeners = new HashSet<IPriorityListener>();
		
		listeners.add(listener);
	}

	@Override
	public void removePriorityListener(IPriorityListener listener) {
		if (listeners == null)
			return;
		
		listeners.remove(listener);
	}
}
