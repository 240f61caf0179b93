/*
 * Event carrying the pin source whose name changed.
 */
package com.velrator.smc.service.pin;

public class PinSourceNameEvent {
	private IPinSource source;

	public PinSourceNameEvent(IPinSource source) {
		this.source = source;
	}

	public IPinSource getSource() {
		return source;
	}
}
