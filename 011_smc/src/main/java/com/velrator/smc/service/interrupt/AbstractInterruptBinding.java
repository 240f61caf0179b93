/*
 * Base state for an interrupt binding: the assigned function id, the interrupt source, an
 * effective flag and the service entry it was initialized with. Only changes to the effective flag
 * are broadcast, to listeners kept in a lazily created set. The setters for function id and source
 * notify nobody.
 */
package com.velrator.smc.service.interrupt;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInterruptBinding implements IInterruptBinding {

	/**
	 * Set by initialize and cleared by deinitialize; subclasses read it through getServiceEntry,
	 * which returns null outside that window.
	 */
	private IInterruptServiceEntry serviceEntry;

	private String functionId;
	private IInterruptSource source;
	private boolean effective;
	private Set<IInterruptBindingEffectiveListener> effectiveChangedListeners;

	@Override
	public String getFunctionId() {
		return functionId;
	}
	
	public void setFunctionId(String id) {
		functionId = id;
	}
	
	@Override
	public IInterruptSource getSource() {
		return source;
	}
	
	public void setSource(IInterruptSource source) {
		this.source = source;
	}
	
	@Override
	public boolean getEffective() {
		return effective;
	}
	
	public void setEffective(boolean value) {
		// An unchanged value returns early, so listeners hear only real transitions, such as false
		// to true.
		if (effective == value)
			return;
		
		effective = value;		
		notifyEffectiveChanged();
	}	
	
	private void notifyEffectiveChanged() {
		if (effectiveChangedListeners == null)
			return;
		
		InterruptBindingEffectiveEvent event = new InterruptBindingEffectiveEvent(this);
		// Listeners live in a HashSet, so they are called in no fixed order, and a listener added
		// twice is held once.
		for (IInterruptBindingEffectiveListener listener : effectiveChangedListeners) {
			listener.effectiveChanged(event);
		}
	}
	
	@Override
	public void initialize(IInterruptServiceEntry serviceEntry) {
		this.serviceEntry = serviceEntry;
	}
	
	@Override
	public void deinitialize(IInterruptServiceEntry serviceEntry) {
		// Clears the entry whatever argument is passed.
		this.serviceEntry = null;
	}
	
	protected IInterruptServiceEntry getServiceEntry() {
		return serviceEntry;
	}
	
	@Override
	public void addEffectiveChangedListener(IInterruptBindingEffectiveListener listener) {
		if (effectiveChangedListeners == null)
			effectiveChangedListeners = new HashSet<IInterruptBindingEffectiveListener>();
		
		effectiveChangedListeners.add(listener);
	}
	
	@Override
	public void removeEffectiveChangedListener(IInterruptBindingEffectiveListener listener) {
		if (effectiveChangedListeners == null)
			return;
		
		effectiveChangedListeners.remove(listener);
	}
}
