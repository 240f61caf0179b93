/*
 * Event object passed to in-use listeners; it carries the configuration, whose new in-use flag is
 * read from it.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

public class ConfigurationInuseEvent {

	private SMSConfiguration configuraiton;
	
	public ConfigurationInuseEvent(SMSConfiguration configuraiton) {
		this.configuraiton = configuraiton;
	}
	
	public SMSConfiguration getConfiguraiton() {
		return this.configuraiton;
	}
}
