/*
 * Publishes the removal of a group of configurations from a project as an OSGi event. sendEvent is
 * the only entry point because the constructor and createEvent are private. The map carries the
 * configuration collection, the project and the project's hashCode as a decimal string. The event
 * is handed to the EventAdminUtility from this plugin's own utility package.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationUnloadedEvent extends Event {
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationUnloaded";//$NON-NLS-1$
	public static final String removeConfiguration = "RemovedConfiguraiton";//$NON-NLS-1$
	public static final String smcProject = "Project";//$NON-NLS-1$
	private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$
	private SynConfigurationUnloadedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void sendEvent(ISMCProject project,Collection<IConfiguration> configurations)
	{
		Event event = createEvent(project, configurations);
		EventAdminUtility.sendEvent(event);
	}
	private static Event createEvent(ISMCProject project,Collection<IConfiguration> configurations)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put(removeConfiguration, configurations);
		map.put(smcProject, project);
		
		// Calling hashCode on a null project throws, so sendEvent needs a project. A hash of 42 is
		// stored as "42".
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());
		
		return new SynConfigurationUnloadedEvent(topic, map);
	}

	/**
	 * The stored collection comes back through an unchecked cast. The result is null when the
	 * property is absent, as Event.getProperty returns for unknown keys.
	 */
	@SuppressWarnings("unchecked")
	public Collection<IConfiguration> getConfiguration() {
		return (Collection<IConfiguration>) this.getProperty(removeConfiguration);
	}
	
	public ISMCProject getProject() {
		return (ISMCProject) this.getProperty(smcProject);
	}

}
