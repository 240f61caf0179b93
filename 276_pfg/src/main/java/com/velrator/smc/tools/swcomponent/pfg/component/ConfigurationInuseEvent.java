package com.velrator.smc.tools.swcomponent.pfg.component;

/**
 * Carries the configuration given at construction; the field is never reassigned afterwards.
 */
public class ConfigurationInuseEvent {
	/**
	 *  the configuration object
	 */
	private PFGConfiguration configuraiton;
	
	/**
	 * create a new instance
	 * @param configuraiton
	 */
	public ConfigurationInuseEvent(PFGConfiguration configuraiton) {
		this.configuraiton = configuraiton;
	}
	
	/**
	 * return Configuration instance
	 * @return configuraiton 
	 */
	public PFGConfiguration getConfiguraiton() {
		return this.configuraiton;
	}
}
