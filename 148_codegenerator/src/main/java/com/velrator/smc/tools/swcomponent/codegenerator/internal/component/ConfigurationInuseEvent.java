/*
 * Holds the Configuration passed to IConfigurationInuseListener.inuseChanged and carries no other
 * state, so listeners read everything else from that configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

public class ConfigurationInuseEvent {
	private Configuration configuraiton;
	
	public ConfigurationInuseEvent(Configuration configuraiton){
	
		this.configuraiton = configuraiton;
	}
	
	public Configuration getConfiguraiton(){
		return configuraiton;
	}
}
