/*
 * Event passed to handler listeners, carrying only the handler whose function id changed.
 */
package com.velrator.smc.service.interrupt;

public class HandlerChangedEvent {
	private IInterruptHandler handler;

	public HandlerChangedEvent(IInterruptHandler handler) {
		this.handler = handler;
	}

	public IInterruptHandler getHandler() {
		return handler;
	}
}
