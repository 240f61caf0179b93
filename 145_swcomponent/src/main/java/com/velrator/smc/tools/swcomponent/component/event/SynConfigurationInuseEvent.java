/*
 * Builds an event on the syn ConfigurationInuse topic carrying one configuration and its project,
 * and hands it to EventAdminUtility.sendEvent. The payload is a single IConfiguration, so
 * getConfiguration casts to that type, not to a collection. createEvent also stores the project
 * and its hash code as text.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationInuseEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationInuse"; 
	public static final String inuseConfiguration = "InuseConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * Private, so only createEvent creates instances and fills the properties the getters cast.
	 */
	private SynConfigurationInuseEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void sendEvent(ISMCProject project, IConfiguration component)
	{
		Event event = createEvent(project, component);
		EventAdminUtility.sendEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(ISMCProject project, IConfiguration configuration)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(inuseConfiguration, configuration);
		prop.put(smcProject, project);
		// project must be non-null, since hashCode() is called on it. A hashCode of 9 is stored as
		// "9".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new SynConfigurationInuseEvent(topic, prop);
	}
	
	//== prop
	
	public IConfiguration getConfiguration()
	{
		return (IConfiguration)getProperty(inuseConfiguration);
	}	
	
	public ISMCProject getProject()
	{
		return (ISMCProject)getProperty(smcProject);
	}	
}
