/*
 * Builds an OSGi event announcing that a configuration is being moved to a new allocatable, and
 * hands it to EventAdminUtility.sendEvent. The static sendEvent calls createEvent. createEvent
 * puts the project, the configuration and the target allocatable into a map, and adds the
 * project's hash code as a string under a private key. It then wraps the map with this class's
 * topic, which differs from the relocated topic only in its last segment. The getters cast the
 * properties back to their types.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationRelocatingEvent extends Event {
	
	public final static String topic = "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocating";
	
	public final static String smcProject = "Project";
	public final static String relocatedconfiguration = "Configuraiton";
	public final static String newAllocatable ="NewAllocatable";
	
	private final static String smcProjectId = "ProjectId";
	
	private SynConfigurationRelocatingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
		
	}
	
	public static void sendEvent(ISMCProject smcProject,Configuration config , Allocatable newAllocatable ){
		Event event = createEvent(smcProject, config, newAllocatable);
		EventAdminUtility.sendEvent(event);
		
	}
	
	
	
	private static Event createEvent(ISMCProject smcProject,Configuration configuration,Allocatable newAllocatable){
		Map<String,Object> eventmap = new HashMap<String, Object>();
		
		eventmap.put(relocatedconfiguration, configuration);
		// Unlike the relocated events, the map carries the new allocatable rather than the old
		// one; getNewAllocatable reads it back.
		eventmap.put(SynConfigurationRelocatingEvent.newAllocatable, newAllocatable);
		eventmap.put(SynConfigurationRelocatingEvent.smcProject, smcProject);
		
		// A null project fails here with NullPointerException.
		Integer smchashCode = smcProject.hashCode();
		eventmap.put(smcProjectId, smchashCode.toString());
		
		Event event = new SynConfigurationRelocatingEvent(SynConfigurationRelocatingEvent.topic, eventmap);
		return event;
	}
	
	public Configuration getConfiguration(){
		return (Configuration) getProperty(SynConfigurationRelocatingEvent.relocatedconfiguration);
	}
	
	public Allocatable getNewAllocatable(){
		return (Allocatable) getProperty(SynConfigurationRelocatingEvent.newAllocatable);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) getProperty(smcProject);
	}
	
}
