/*
 * Builds an event on the asyn ConfigurationAdded topic that carries the added configurations and
 * their project, then passes it to EventAdminUtility.postEvent. createEvent fills three
 * properties: the collection, the project object, and the project's hash code as text.
 * getConfiguration and getProject cast the first two back; the third has no getter.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationAddedEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationAdded"; 
	public static final String addedConfiguration = "AddedConfiguraiton";
	
	/**
	 * "Project" is the same key in every configuration event here, so one handler can read the
	 * project from any of them.
	 */
	public static final String smcProject = "Project";
	/**
	 * Private and without a getter, so a reader outside this class must use the literal
	 * "ProjectId" with getProperty.
	 */
	private static final String smcProjectId = "ProjectId";
	
	private AsynConfigurationAddedEvent(String topic, Map<String, ?> properties) 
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
		prop.put(addedConfiguration, configuration);
		prop.put(smcProject, project);
		// Stored as decimal text, for example a hashCode of 305 becomes "305" and -12 becomes
		// "-12". A null project throws NullPointerException here, before anything is posted.
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new AsynConfigurationAddedEvent(topic, prop);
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
