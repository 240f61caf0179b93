/*
 * Builds an event on the asyn ConfigurationRename topic that carries a single renamed
 * configuration and its project, and passes it to EventAdminUtility.postEvent. The payload is one
 * IConfiguration, not a collection. createEvent also adds the project and the text form of its
 * hash code, and the getters cast the stored values back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationRenameEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationRename"; 
	public static final String renameConfiguration = "RenameConfiguraiton";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	/**
	 * Private, so every instance comes from createEvent and holds the property types the getters
	 * cast to.
	 */
	private AsynConfigurationRenameEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void postEvent(ISMCProject project, IConfiguration c)
	{
		Event event = createEvent(project, c);
		EventAdminUtility.postEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(ISMCProject project, IConfiguration configuration)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(renameConfiguration, configuration);
		prop.put(smcProject, project);
		// The project's hash code is stored as text, for example 88 becomes "88". A null project
		// throws NullPointerException before the event is built.
		prop.put(smcProjectId, new Integer(project.hashCode()).toString());
		return new AsynConfigurationRenameEvent(topic, prop);
	}
	
	//== prop
	
	public IConfiguration getConfiguration()
	{
		return (IConfiguration)getProperty(renameConfiguration);
	}	
	
	public ISMCProject getProject()
	{
		return (ISMCProject)getProperty(smcProject);
	}	
}
