/*
 * Callback that AbstractInterruptHandler invokes after its handler id changes.
 */
package com.velrator.smc.service.interrupt;

public interface IHandlerListener {
	public void handlerChanged(HandlerChangedEvent event);
}
