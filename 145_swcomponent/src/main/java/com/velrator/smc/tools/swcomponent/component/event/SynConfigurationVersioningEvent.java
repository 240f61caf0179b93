/*
 * Publishes an OSGi event on the ConfigurationVersioning topic with a map between configurations
 * of a project. Only sendEvent can create it, because the constructor and createEvent are private.
 * The property map holds that configuration map, the project and the project's hashCode as a
 * decimal string. Listeners read the values back with getVersionUpConfigurations and getProject.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationVersioningEvent extends Event {
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationVersioning";//$NON-NLS-1$
	public static final String versionUpConfigurations = "VersionUpConfigurations";//$NON-NLS-1$
	public static final String smcProject = "Project";//$NON-NLS-1$
	private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$
	private SynConfigurationVersioningEvent(String topic,
			Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void sendEvent(ISMCProject project, Map<IConfiguration,IConfiguration> configurationMap)
	{
		Event event = createEvent(project, configurationMap);
		EventAdminUtility.sendEvent(event);
	}
	private static Event createEvent(ISMCProject project, Map<IConfiguration,IConfiguration> configurationMap)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put(versionUpConfigurations, configurationMap);
		map.put(smcProject, project);
		
		Integer projectId = project.hashCode();
		// hashCode is called on the project, so a null project throws before anything is sent. A
		// hash of 42 is stored as "42" under the private ProjectId key, which has no getter.
		map.put(smcProjectId, projectId.toString());
		
		return new SynConfigurationVersioningEvent(topic, map);
	}

	/**
	 * The cast is unchecked. It returns null when the property is missing, as Event.getProperty
	 * does for unknown keys.
	 */
	public Map<IConfiguration,IConfiguration> getVersionUpConfigurations() {
		return (Map<IConfiguration,IConfiguration>) this.getProperty(versionUpConfigurations);
	}
	
	public ISMCProject getProject() {
		return (ISMCProject) this.getProperty(smcProject);
	}

}
