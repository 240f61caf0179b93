/*
 * Event object passed to diagram-changed listeners; it carries only the configuration whose
 * diagram was replaced.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

public class ConfigurationDiagramChangedEvent {

	private SMSConfiguration configuration;
	
	public ConfigurationDiagramChangedEvent(SMSConfiguration configuraiton) {
		this.configuration = configuraiton;
	}
	
	public SMSConfiguration getConfiguration() {
		return configuration;
	}
}
