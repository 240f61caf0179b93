/*
 * Carries one interrupt source to in-use listeners; the source is set in the constructor and has
 * no setter.
 */
package com.velrator.smc.tools.swcomponent.interrupt;

public class InterruptSourceInuseEvent {

	private IConfigurationInterruptSource source;
	
	public InterruptSourceInuseEvent(IConfigurationInterruptSource source) {
		super();
		this.source = source;
	}

	public IConfigurationInterruptSource getSource() {
		return source;
	}
}
