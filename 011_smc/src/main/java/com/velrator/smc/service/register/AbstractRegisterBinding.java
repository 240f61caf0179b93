/*
 * Base register binding that keeps a register id, a value, a source and an effective flag, and
 * tells listeners when that flag flips. initialize stores the service entry and deinitialize
 * clears it. Subclasses read the entry through getServiceEntry.
 */
package com.velrator.smc.service.register;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractRegisterBinding implements IRegisterBinding {
	private String registerId;
	private long value;
	private boolean effective;
	private IRegisterSource source;
	
	private IRegisterServiceEntry serviceEntry;
	
	/**
	 * Null until the first listener is added. It is a HashSet, so adding the same listener twice
	 * keeps one entry, and that listener is told once per change.
	 */
	private Set<IRegisterBindingEffectiveChangedListener> effectiveChangedListeners;
    
    @Override
    public String getRegisterId() {
    	return this.registerId;
    }
    
    public void setRegisterId(String registerId) {
    	this.registerId = registerId;
    }
    
    @Override
    public IRegisterSource getSource() {
    	return this.source;
    }
    
    public void setSource(IRegisterSource source) {
    	this.source = source;
    }
    
    @Override
    public long getValue() {
    	return this.value;
    }

    public void setValue(long value) {
    	this.value = value;
    }
  
    @Override
    public boolean getEffective() {
    	return this.effective;
    }
    
    public void setEffective(boolean effective) {
    	// Setting the current value again returns early, so listeners hear only real transitions
    	// such as false to true.
    	if(this.effective == effective) return;
    	
    	this.effective = effective;
    	
    	// Listeners run after the field is updated, so getEffective on the event's binding already
    	// shows the new value.
    	notifyEffectiveChanged();
    }
    
    private void notifyEffectiveChanged() {
    	// With no listener ever added, the set is still null and nothing is notified.
    	if(effectiveChangedListeners != null) {
    		RegisterBindingEffectiveChangedEvent event = new RegisterBindingEffectiveChangedEvent(this);
    		for(IRegisterBindingEffectiveChangedListener listener : effectiveChangedListeners) {
    	        listener.effectiveChanged(event);
    	    }
    	}
    }
    
  	@Override
  	public void initialize(IRegisterServiceEntry serviceEntry) {
    	this.serviceEntry = serviceEntry;
  	}
  	
    @Override
    public void deinitialize(IRegisterServiceEntry serviceEntry) {
    	// The argument is ignored; any deinitialize call drops the stored entry.
    	this.serviceEntry = null;
    }
    
    protected IRegisterServiceEntry getServiceEntry() {
    	return this.serviceEntry;
    }
    
    @Override
    public void addEffectiveChangedListener(IRegisterBindingEffectiveChangedListener listener) {
    	if(effectiveChangedListeners == null) {
    		effectiveChangedListeners = new HashSet<IRegisterBindingEffectiveChangedListener>();
    	}
    	effectiveChangedListeners.add(listener);
    }
    
    @Override
    public void removeEffectiveChangedListener(IRegisterBindingEffectiveChangedListener listener) {
    	if(effectiveChangedListeners == null) return;
    	effectiveChangedListeners.remove(listener);
    }
}
