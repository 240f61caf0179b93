/*
 * Event carrying the pin IO whose direction just changed.
 */
package com.velrator.smc.service.pin;

public class IOChangedEvent {
	private IPinIO pinIO;
	
	public IOChangedEvent(IPinIO txd) {
		pinIO = txd;
	}
	
	public IPinIO getIO() {
		return pinIO;
	}
}
