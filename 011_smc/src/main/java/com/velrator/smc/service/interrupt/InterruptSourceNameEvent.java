/*
 * Event for name listeners, carrying only the source whose name changed; listeners read the
 * current text back from the source.
 */
package com.velrator.smc.service.interrupt;

/**
 * name change event 
 */
public class InterruptSourceNameEvent {

	private IInterruptSource source;

	public InterruptSourceNameEvent(IInterruptSource source) {
		this.source = source;
	}

	public IInterruptSource getSource() {
		return source;
	}
}
