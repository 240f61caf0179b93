/*
 * Builds an OSGi event announcing that a configuration was relocated, and hands it to
 * EventAdminUtility.postEvent. The public static postEvent is the entry point. It calls
 * createEvent, which puts the project, the configuration and the previous allocatable into a
 * property map under the public key constants. createEvent then wraps that map in this class with
 * the fixed topic. Handlers that receive the instance read the values back through the typed
 * getters, each of which casts the property stored under the matching key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationRelocatedEvent extends Event {
	
	public final static String topic = "com/velrator/smc/swcomponent/codegenerato/asyn/ConfigurationRelocated";
	
	public final static String relocatedconfiguration = "Configuraiton";
	
	public final static String oldAllocatable ="OldAllocatable";
	
	public final static String smcProject = "Project";
	
	
	/**
	 * Private, so every instance comes from createEvent and carries all three properties under the
	 * expected keys.
	 */
	private AsynConfigurationRelocatedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
		
	}
	
	public static void postEvent(ISMCProject smcProject,Configuration config , Allocatable oldAllocatable ){
		Event event = createEvent(smcProject, config, oldAllocatable);
		EventAdminUtility.postEvent(event);
		
	}
	
	private static Event createEvent(ISMCProject smcProject,Configuration configuration,Allocatable oldAllocatable){
		Map<String,Object> eventmap = new HashMap<String, Object>();
		
		eventmap.put(relocatedconfiguration, configuration);
		eventmap.put(AsynConfigurationRelocatedEvent.oldAllocatable, oldAllocatable);
		eventmap.put(AsynConfigurationRelocatedEvent.smcProject, smcProject);
		
		Event event = new AsynConfigurationRelocatedEvent(AsynConfigurationRelocatedEvent.topic, eventmap);
		return event;
	}
	
	public Configuration getConfiguration(){
		return (Configuration) getProperty(AsynConfigurationRelocatedEvent.relocatedconfiguration);
	}
	public Allocatable getOldAllocatable(){
		return (Allocatable) getProperty(AsynConfigurationRelocatedEvent.oldAllocatable);
	}
	public ISMCProject getProject(){
		return (ISMCProject) getProperty(smcProject);
	}
}
