/*
 * Builds an event on the asyn ConfigurationVersioned topic that carries a map from one
 * configuration to another for a project, and passes it to EventAdminUtility.postEvent.
 * createEvent stores the map, the project and the project's hash code as text.
 * getVersionUpConfigurations and getProject cast the first two back, keeping the map's key and
 * value types.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationVersionedEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationVersioned"; 
	/**
	 * Unlike the other configuration events, the payload here is a
	 * Map<IConfiguration,IConfiguration>, not a collection or a single configuration.
	 */
	public static final String versionUpConfigurations = "VersionUpConfigurations";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * Private, so the stored map always comes from createEvent, which the getter's unchecked cast
	 * depends on.
	 */
	private AsynConfigurationVersionedEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void postEvent(ISMCProject project, Map<IConfiguration,IConfiguration> configurationsMap)
	{
		Event event = createEvent(project, configurationsMap);
		EventAdminUtility.postEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(ISMCProject project, Map<IConfiguration,IConfiguration> configurationsMap)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(versionUpConfigurations, configurationsMap);
		prop.put(smcProject, project);
		// A null project throws NullPointerException here. A hashCode of 21 is stored as "21".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new AsynConfigurationVersionedEvent(topic, prop);
	}
	
	//== prop
	
	public Map<IConfiguration,IConfiguration> getVersionUpConfigurations()
	{
		return (Map<IConfiguration,IConfiguration>)getProperty(versionUpConfigurations);
	}	
	
	public ISMCProject getProject()
	{
		return (ISMCProject)getProperty(smcProject);
	}	
}
