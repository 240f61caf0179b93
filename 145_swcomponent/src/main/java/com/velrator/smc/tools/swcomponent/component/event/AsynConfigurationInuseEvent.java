/*
 * Builds an event on the asyn ConfigurationInuse topic carrying one configuration and its project,
 * and passes it to EventAdminUtility.postEvent. Unlike the added and removed events, the payload
 * is a single IConfiguration rather than a collection, so getConfiguration casts to
 * IConfiguration. createEvent also stores the project and the text form of its hash code.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationInuseEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationInuse"; 
	public static final String inuseConfiguration = "InuseConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * Private, so only createEvent builds instances, keeping the property types the getters
	 * expect.
	 */
	private AsynConfigurationInuseEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void postEvent(ISMCProject project, IConfiguration component)
	{
		Event event = createEvent(project, component);
		EventAdminUtility.postEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(ISMCProject project, IConfiguration configuration)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(inuseConfiguration, configuration);
		prop.put(smcProject, project);
		// project must be non-null: hashCode() is called on it, so a null project fails here and
		// no event is sent. A hashCode of 7 is stored as "7".
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new AsynConfigurationInuseEvent(topic, prop);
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
