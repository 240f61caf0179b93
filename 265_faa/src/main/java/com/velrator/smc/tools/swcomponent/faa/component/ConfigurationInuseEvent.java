/*
 * Event object handed to in-use listeners, carrying the configuration whose in-use flag just
 * changed.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

public class ConfigurationInuseEvent {
	private FAAConfiguration configuraiton;

	public ConfigurationInuseEvent(FAAConfiguration configuraiton) {
		this.configuraiton = configuraiton;
	}

	public FAAConfiguration getConfiguraiton() {
		return configuraiton;
	}
}
