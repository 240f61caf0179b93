/*
 * Base for a handler that attaches to one interrupt binding and holds a handler function id,
 * announcing changes to that id to registered listeners.
 */
package com.velrator.smc.service.interrupt;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInterruptHandler implements IInterruptHandler {
	private IInterruptBinding binding;
	private String handler;
	private Set<IHandlerListener> listeners;
	
	protected final IInterruptBinding getBinding() {
		return binding;
	}
	
	@Override
	public void attachTo(IInterruptBinding binding) {
		this.binding = binding;
	}

	@Override
	public void detachFrom(IInterruptBinding binding) {
		// Drops the binding regardless of the argument.
		this.binding = null;
	}

	public void setHandler(String handler) {
		// Equal ids are skipped, but a null current id always counts as a change, so assigning
		// null when it is already null still notifies.
		if (this.handler != null && this.handler.equals(handler))
			return;
		
		this.handler = handler;		
		notifyHandlerChanged();
	}
	
	@Override
	public String getHandler() {
		return handler;
	}

	private void notifyHandlerChanged() {
		if (listeners == null)
			return;
		
		HandlerChangedEvent event = new HandlerChangedEvent(this);
		// Listeners are kept in a HashSet, so the call order is not fixed and duplicates are held
		// once.
		for (IHandlerListener listener : listeners) {
			listener.handlerChanged(event);
		}
	}
	
	@Override
	public void addHandlerListener(IHandlerListener listener) {
		if (listeners == null)
			listeners = new HashSet<IHandlerListener>();
		
		listeners.add(listener);
	}

	@Override
	public void removeHandlerListener(IHandlerListener listener) {
		if (listeners == null)
			return;
		
		listeners.remove(listener);
	}
}
