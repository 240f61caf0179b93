/*
 * Base for a pin's input/output direction: it tracks the attached binding and the current
 * direction. It notifies IIOListener instances with an IOChangedEvent only when setIO really
 * changes the value.
 */
package com.velrator.smc.service.pin;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractPinIO implements IPinIO {
	private IPinBinding binding;
	private IODirection io;
	private Set<IIOListener> listeners;

	protected final IPinBinding getBinding() {
		return binding;
	}
	
	public void attachTo(IPinBinding binding) {
		this.binding = binding;
	}

	
	public void detachFrom(IPinBinding binding) {
		// Clears the binding regardless of which binding is passed.
		this.binding = null;
	}

	
	public IODirection getIO() {
		return io;
	}

	
	public void setIO(IODirection io) {
		// Reference comparison on the enum; an unchanged direction fires no event.
		if (this.io == io)
			return;
		
		this.io = io;
		
		notifyioChanged();
	}

	private void notifyioChanged() {
		if (listeners == null)
			return;
		
		IOChangedEvent event = new IOChangedEvent(this);
		for (IIOListener listener : listeners) {
			listener.ioChanged(event);
		}
	}

	
	public void addIOListener(IIOListener listener) {
		if (listeners == null)
			listeners = new HashSet<IIOListener>();
		listeners.add(listener);
	}

	
	public void removeIOListener(IIOListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
	}

}
