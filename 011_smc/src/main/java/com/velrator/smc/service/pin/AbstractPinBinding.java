/*
 * Holds the state every pin binding shares: function id, source, an effective flag and the service
 * entry it is attached to. Setting the effective flag tells listeners only when the value actually
 * changes. In that case the new value is stored first, then one PinBindingEffectiveEvent is built
 * and handed to each registered listener. initialize and deinitialize set and clear the entry that
 * subclasses read through getServiceEntry. The listener set is created lazily on the first add.
 */
package com.velrator.smc.service.pin;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>Title: AbstractPinBinding</p>
 * <p>Description: 功能管脚绑定操作基础父类</p>
 */
public abstract class AbstractPinBinding implements IPinBinding {
	private String functionId;
	private IPinSource source;
	private boolean effective;
	/**
	 * Stays null until the first listener is added, so the notify and remove paths must check for
	 * null.
	 */
	private Set<IPinBindingEffectiveListener> effectiveChangedListeners;
	private IPinServiceEntry serviceEntry;

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public IPinSource getSource() {
		return source;
	}

	public void setSource(IPinSource pinSource) {
		this.source = pinSource;
	}

	public boolean getEffective() {
		return effective;
	}

	public void setEffective(boolean effective) {
		// Setting the same value again returns here, so no event fires; false to false is silent,
		// false to true notifies.
		if (this.effective == effective)
			return;

		this.effective = effective;		
		notifyEffectiveChanged();
	}

	private void notifyEffectiveChanged() {
		if (effectiveChangedListeners == null)
			return;

		PinBindingEffectiveEvent event = new PinBindingEffectiveEvent(this);
		for (IPinBindingEffectiveListener listener : effectiveChangedListeners) {
			listener.effectiveChanged(event);
		}
	}

	public void initialize(IPinServiceEntry entry) {
		serviceEntry = entry;
	}

	public void deinitialize(IPinServiceEntry entry) {
		// Clears the entry whatever argument is passed, so getServiceEntry returns null
		// afterwards.
		serviceEntry = null;
	}

	protected IPinServiceEntry getServiceEntry() {
		return serviceEntry;
	}

	public void addEffectiveChangedListener(IPinBindingEffectiveListener listener) {
		if (effectiveChangedListeners == null)
			effectiveChangedListeners = new HashSet<IPinBindingEffectiveListener>();
		// A HashSet, so adding the same listener twice registers it once and it is notified once.
		effectiveChangedListeners.add(listener);
	}

	public void removeEffectiveChangedListener(IPinBindingEffectiveListener listener) {
		if (effectiveChangedListeners == null)
			return;
		effectiveChangedListeners.remove(listener);
	}
}
