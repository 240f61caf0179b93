/*
 * Builds an event on the asyn ConfigurationRemoved topic carrying the removed configurations and
 * their project, and passes it to EventAdminUtility.postEvent. createEvent stores the collection
 * under removeConfiguration, the project under smcProject, and the project's hash code as text
 * under a private key. getConfiguration and getProject cast the first two back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationRemovedEvent extends Event 
{	
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationRemoved"; 
	/**
	 * The same key text is used by AsynConfigurationUnloadedEvent and
	 * SynConfigurationRemovedEvent, so only the topic distinguishes these events to a handler.
	 */
	public static final String removeConfiguration = "RemovedConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * The private constructor leaves createEvent as the only builder, which keeps the getters'
	 * unchecked casts sound.
	 */
	private AsynConfigurationRemovedEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void postEvent(ISMCProject project, Collection<IConfiguration> component)
	{
		Event event = createEvent(project, component);
		EventAdminUtility.postEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(ISMCProject project, Collection<IConfiguration> configuration)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(removeConfiguration, configuration);
		prop.put(smcProject, project);
		// A null project throws NullPointerException here, so callers must pass one. A hashCode of
		// -3 is stored as "-3".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new AsynConfigurationRemovedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IConfiguration> getConfiguration()
	{
		return (Collection<IConfiguration>)getProperty(removeConfiguration);
	}	
	
	public ISMCProject getProject()
	{
		return (ISMCProject)getProperty(smcProject);
	}	
}
