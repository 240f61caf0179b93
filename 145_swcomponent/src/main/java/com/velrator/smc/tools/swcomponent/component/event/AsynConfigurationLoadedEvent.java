/*
 * Builds an event on the asyn ConfigurationLoaded topic holding the loaded configurations and
 * their project. Unlike most asyn events here, it is handed to EventAdminUtility.sendEvent, not
 * postEvent, so the public entry point is named sendEvent. createEvent stores the collection, the
 * project and the project's hash code as text, and the two getters cast the first two back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationLoadedEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationLoaded"; 
	/**
	 * The key differs from the topic word ("Loaded" here), so listeners should use this constant
	 * rather than retyping the string.
	 */
	public static final String loadedConfiguration = "LoadedConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * The only constructor is private, so the property types are fixed by createEvent.
	 */
	private AsynConfigurationLoadedEvent(String topic, Map<String, ?> properties) 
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
		prop.put(loadedConfiguration, configuration);
		prop.put(smcProject, project);
		// Decimal text of the hash code, for example 1024 becomes "1024". A null project throws
		// NullPointerException before the event exists.
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new AsynConfigurationLoadedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IConfiguration> getConfiguration()
	{
		return (Collection<IConfiguration>)getProperty(loadedConfiguration);
	}	
	
	public ISMCProject getProject()
	{
		return (ISMCProject)getProperty(smcProject);
	}
}
