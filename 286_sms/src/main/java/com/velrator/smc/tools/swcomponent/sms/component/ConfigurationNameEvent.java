/*
 * Event object for a configuration rename; the configuration already holds the new name, and the
 * event keeps the previous one.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

public class ConfigurationNameEvent {

	private SMSConfiguration configuraiton;
	private String oldName;
	
	public ConfigurationNameEvent(SMSConfiguration configuraiton, String oldName) {
		this.oldName = oldName;
		this.configuraiton = configuraiton;
	}
	
	public SMSConfiguration getConfiguraiton() {
		return configuraiton;
	}
	
	public String getOldName() {
		return oldName;
	}
}
