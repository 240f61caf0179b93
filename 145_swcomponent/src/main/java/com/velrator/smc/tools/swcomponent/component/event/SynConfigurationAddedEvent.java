/*
 * Builds an event on the syn ConfigurationAdded topic carrying the added configurations and their
 * project, and hands it to EventAdminUtility.sendEvent. createEvent stores three properties: the
 * collection, the project, and the project's hash code as text. getConfiguration and getProject
 * cast the first two back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationAddedEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationAdded"; 
	/**
	 * Same key text as AsynConfigurationAddedEvent, so a handler for both topics can read the
	 * payload with either constant.
	 */
	public static final String addedConfiguration = "AddedConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * The private constructor leaves createEvent as the only builder, keeping the property types
	 * fixed.
	 */
	private SynConfigurationAddedEvent(String topic, Map<String, ?> properties) 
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
		prop.put(addedConfiguration, configuration);
		prop.put(smcProject, project);
		// A null project throws NullPointerException before the event is sent. A hashCode of 512
		// becomes "512".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new SynConfigurationAddedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IConfiguration> getConfiguration()
	{
		return (Collection<IConfiguration>)getProperty(addedConfiguration);
	}	
	
	public ISMCProject getProject()
	{
		return (ISMCProject)getProperty(smcProject);
	}	
}
