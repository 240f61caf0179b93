/*
 * Carries one peripheral source to in-use listeners; the source is set in the constructor and has
 * no setter.
 */
package com.velrator.smc.tools.swcomponent.peripheral;

public class PeripheralSourceInuseEvent {

	private IConfigurationPeripheralSource source;
	
	public PeripheralSourceInuseEvent(IConfigurationPeripheralSource source) {
		super();
		this.source = source;
	}

	public IConfigurationPeripheralSource getSource() {
		return source;
	}
}
