/*
 * Pairs the Configuration given to IConfigurationRelocatedListener.relocated with the Allocatable
 * that the sender reports as its previous one. Both references are stored as given, with no null
 * check, and nothing shown changes them after construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

public class ConfigurationRelocatedEvent {
	private Configuration configuraiton;
	private Allocatable oldAllocatable;
	
	public ConfigurationRelocatedEvent(Configuration configuraiton, Allocatable oldAllocatable){
	
		this.configuraiton = configuraiton;
		this.oldAllocatable = oldAllocatable;
	}
	
	public Configuration getConfiguraiton(){
		return configuraiton;
	}
	public Allocatable getOldAllocatable(){
		return oldAllocatable;
	}
}
