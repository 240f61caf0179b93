/*
 * Builds an event on the syn ConfigurationRemoved topic carrying the removed configurations and
 * their project, and hands it to EventAdminUtility.sendEvent. createEvent stores the collection,
 * the project and the project's hash code as text. getConfiguration and getProject cast the first
 * two back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationRemovedEvent extends Event 
{	
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationRemoved"; 
	/**
	 * The asyn removed and unloaded events use the same key text, so a handler must check the
	 * topic to know which event it received.
	 */
	public static final String removeConfiguration = "RemovedConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * The only constructor is private, so createEvent alone decides what each property holds.
	 */
	private SynConfigurationRemovedEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void sendEvent(ISMCProject project, Collection<IConfiguration> component)
	{
		Event event = createEvent(project, component);
		EventAdminUtility.sendEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(ISMCProject project, Collection<IConfiguration> configuration)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(removeConfiguration, configuration);
		prop.put(smcProject, project);
		// A null project throws NullPointerException before the event is built. A hashCode of 650
		// is stored as "650".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new SynConfigurationRemovedEvent(topic, prop);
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
