/*
 * Carries one pin source to in-use listeners, set once in the constructor.
 */
package com.velrator.smc.tools.swcomponent.pin;

public class PinSourceInuseEvent {

	private IConfigurationPinSource source;
	
	public PinSourceInuseEvent(IConfigurationPinSource source) {
		super();
		this.source = source;
	}

	public IConfigurationPinSource getSource() {
		return source;
	}
}
