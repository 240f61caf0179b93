/*
 * Publishes an OSGi event carrying a project's versioned configurations. sendEvent builds the
 * event through the private createEvent, which is the only construction path. The map holds the
 * caller's configuration-to-configuration map, the project and the project's hashCode as a decimal
 * string. Listeners get the map back from getVersionUpConfigurations.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationVersionedEvent extends Event {
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationVersioned";//$NON-NLS-1$
	public static final String versionUpConfigurations = "VersionUpConfigurations";//$NON-NLS-1$
	public static final String smcProject = "Project";//$NON-NLS-1$
	private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$
	private SynConfigurationVersionedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void sendEvent(ISMCProject project,Map<IConfiguration,IConfiguration> configurationMap)
	{
		Event event = createEvent(project, configurationMap);
		EventAdminUtility.sendEvent(event);
	}
	private static Event createEvent(ISMCProject project,Map<IConfiguration,IConfiguration> configurationMap)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put(versionUpConfigurations, configurationMap);
		map.put(smcProject, project);
		
		// A null project throws here, before the event is built or sent. A hash of 42 becomes the
		// string "42" under the private ProjectId key.
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());
		
		return new SynConfigurationVersionedEvent(topic, map);
	}

	/**
	 * The unchecked cast relies on createEvent being the only writer of this key. The key name
	 * VersionUpConfigurations is shared with the Versioning event, and the two events differ only
	 * by topic.
	 */
	public Map<IConfiguration,IConfiguration> getVersionUpConfigurations() {
		return (Map<IConfiguration,IConfiguration>) this.getProperty(versionUpConfigurations);
	}
	
	public ISMCProject getProject() {
		return (ISMCProject) this.getProperty(smcProject);
	}

}
