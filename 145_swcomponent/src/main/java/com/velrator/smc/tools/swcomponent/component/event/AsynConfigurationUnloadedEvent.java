/*
 * Builds an event on the asyn ConfigurationUnloaded topic carrying the unloaded configurations and
 * their project, and hands it to EventAdminUtility.sendEvent rather than postEvent. createEvent
 * stores the collection, the project and the text form of its hash code, and the getters cast the
 * first two back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationUnloadedEvent extends Event {
	
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationUnloaded"; 
	/**
	 * Same key text as the removed-configuration events, so a handler must check the topic to tell
	 * an unload from a removal.
	 */
	public static final String removeConfiguration = "RemovedConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * The only constructor is private, so createEvent alone decides what each property holds.
	 */
	private AsynConfigurationUnloadedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	//== interface
	
	public static void sendEvent(ISMCProject project, Collection<IConfiguration> component) {
		Event event = createEvent(project, component);
		EventAdminUtility.sendEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(ISMCProject project, Collection<IConfiguration> configuration) {
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(removeConfiguration, configuration);
		prop.put(smcProject, project);
		// A null project throws NullPointerException here, before any event is sent. A hashCode of
		// 4096 becomes "4096".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new AsynConfigurationUnloadedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IConfiguration> getConfiguration() {
		return (Collection<IConfiguration>)getProperty(removeConfiguration);
	}	
	
	public ISMCProject getProject() {
		return (ISMCProject)getProperty(smcProject);
	}	
}
