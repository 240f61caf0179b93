/*
 * Builds an event on the syn ConfigurationLoaded topic carrying the loaded configurations and
 * their project, and hands it to EventAdminUtility.sendEvent. createEvent stores the collection
 * under loadedConfiguration, the project under smcProject, and the project's hash code as text
 * under a private key. The two getters cast the first two values back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationLoadedEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationLoaded"; 
	/**
	 * The key text matches AsynConfigurationLoadedEvent, so only the topic separates the two
	 * events.
	 */
	public static final String loadedConfiguration = "LoadedConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * Private, so createEvent is the only builder, and the getters' unchecked casts rely on that.
	 */
	private SynConfigurationLoadedEvent(String topic, Map<String, ?> properties) 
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
		// A null project throws NullPointerException here, before anything is sent. A hashCode of
		// -40 becomes "-40".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new SynConfigurationLoadedEvent(topic, prop);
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
