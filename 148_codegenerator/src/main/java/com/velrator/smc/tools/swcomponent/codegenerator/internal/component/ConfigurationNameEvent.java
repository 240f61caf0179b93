/*
 * Pairs the Configuration given to IConfigurationNameListener.nameChanged with the old name
 * supplied by the sender, so a listener can compare it with the configuration's present state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

public class ConfigurationNameEvent {
	private Configuration configuraiton;
	private String oldName; 
	
	public ConfigurationNameEvent(Configuration configuraiton, String oldName){
		this.oldName = oldName;
		this.configuraiton = configuraiton;
	}
	
	
	public Configuration getConfiguraiton(){
		return configuraiton;
	}
	public String getOldName(){
		return oldName;
	}
}
