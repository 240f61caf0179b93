/*
 * Base for a multiple-interrupt on/off flag tied to one binding. setMultipleInterrupt,
 * initMultipleInterrupt and deinitMultipleInterrupt write the flag silently. Only
 * changeMultipleInterrupt and adding a listener fire events.
 */
package com.velrator.smc.service.interrupt;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractMultipleInterrupt implements IMultipleInterrupt {
	private IInterruptBinding binding;
	private boolean enable;
	private Set<IMultipleInterruptListener> listeners;
	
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
	public boolean getMultipleInterrupt() {
		return enable;
	}

	@Override
	public void setMultipleInterrupt(boolean value) {
		enable = value;
	}
	
	protected final void initMultipleInterrupt(boolean value) {
		enable = value;
	}
	
	/**
	 * Resets the flag to false without notifying listeners.
	 */
	protected final void deinitMultipleInterrupt() {
		enable = false;
	}
	
	@Override
	public void changeMultipleInterrupt(boolean value) {
		// An equal value returns without an event.
		if (enable == value)
			return;
		
		enable = value;		
		notifyMultipleInterruptChanged();
	}
	
	private void notifyMultipleInterruptChanged() {
		if (listeners == null)
			return;
		
		// The event carries the current binding, which is null when detached.
		MultipleInterruptChangedEvent event = new MultipleInterruptChangedEvent(this, binding);
		for (IMultipleInterruptListener listener : listeners) {
			listener.multipleInterruptChanged(event);
		}
	}
	
	@Override
	public void addMultipleInterruptListener(IMultipleInterruptListener listener) {
		if (listeners == null)
			listeners = new HashSet<IMultipleInterruptListener>();
		
		listeners.add(listener);
	
		// Fires right after registration, so the new listener learns the current state at once;
		// every other registered listener receives the same event again.
		notifyMultipleInterruptChanged();
	}
	

	@Override
	public void removeMultipleInterruptListener(IMultipleInterruptListener listener) {
		if (listeners == null)
			return;
		
		listeners.remove(listener);
	}
}
