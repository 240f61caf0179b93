/*
 * Builds an OSGi event announcing that a configuration was relocated, and hands it to
 * EventAdminUtility.sendEvent; the asynchronous class uses postEvent instead. The static sendEvent
 * calls createEvent. createEvent stores the project, the configuration and the previous
 * allocatable under key constants whose values match those of the asynchronous class. It also adds
 * the project's hash code as a string and wraps the map with this class's own topic. The getters
 * cast the stored properties back to their types.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationRelocatedEvent extends Event {
	
	public final static String topic = "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated";
	
	public final static String smcProject = "Project";
	public final static String relocatedconfiguration = "Configuraiton";
	public final static String oldAllocatable ="OldAllocatable";
	private final static String smcProjectId = "ProjectId";
	private SynConfigurationRelocatedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
		
	}
	
	public static void sendEvent(ISMCProject smcProject,Configuration config , Allocatable oldAllocatable ){
		Event event = createEvent(smcProject, config, oldAllocatable);
		EventAdminUtility.sendEvent(event);
		
	}
	
	
	
	private static Event createEvent(ISMCProject smcProject,Configuration configuration,Allocatable oldAllocatable){
		Map<String,Object> eventmap = new HashMap<String, Object>();
		
		eventmap.put(relocatedconfiguration, configuration);
		eventmap.put(SynConfigurationRelocatedEvent.oldAllocatable, oldAllocatable);
		eventmap.put(SynConfigurationRelocatedEvent.smcProject, smcProject);
		
		// smcProject.hashCode() is called here, so a null project throws NullPointerException
		// before any event is sent. A hash of 12345 is stored as the string "12345" under a
		// private key that no getter reads back.
		Integer smchashCode = smcProject.hashCode();
		eventmap.put(smcProjectId, smchashCode.toString());
		
		Event event = new SynConfigurationRelocatedEvent(SynConfigurationRelocatedEvent.topic, eventmap);
		return event;
	}
	
	public Configuration getConfiguration(){
		return (Configuration) getProperty(SynConfigurationRelocatedEvent.relocatedconfiguration);
	}
	
	public Allocatable getOldAllocatable(){
		return (Allocatable) getProperty(SynConfigurationRelocatedEvent.oldAllocatable);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) getProperty(smcProject);
	}
	
	
}
