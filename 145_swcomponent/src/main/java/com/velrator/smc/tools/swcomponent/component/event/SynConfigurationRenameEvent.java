/*
 * Publishes a configuration rename as an OSGi event. The constructor and createEvent are private,
 * so sendEvent is the only way to make one. createEvent packs the configuration, the project and
 * the project's hashCode as a decimal string into a property map, and the event goes to
 * EventAdminUtility.sendEvent. Listeners read the values back through getConfiguration and
 * getProject.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationRenameEvent extends Event {
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationRename";//$NON-NLS-1$
	public static final String renameConfiguration = "RenameConfiguraiton";//$NON-NLS-1$
	public static final String smcProject = "Project";//$NON-NLS-1$
	private static final String smcProjectId = "ProjectId"; //$NON-NLS-1$
	private SynConfigurationRenameEvent(String topic,
			Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void sendEvent(ISMCProject project,IConfiguration configuration)
	{
		Event event = createEvent(project, configuration);
		EventAdminUtility.sendEvent(event);
	}
	private static Event createEvent(ISMCProject project,IConfiguration configuration)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put(renameConfiguration, configuration);
		map.put(smcProject, project);
		
		// A null project throws a NullPointerException here, before any event exists. A hash of
		// -17 is stored as "-17" under the private ProjectId key, which has no getter.
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());
		
		return new SynConfigurationRenameEvent(topic, map);
	}

	public IConfiguration getConfiguration() {
		return (IConfiguration) this.getProperty(renameConfiguration);
	}
	
	public ISMCProject getProject() {
		return (ISMCProject) this.getProperty(smcProject);
	}

}
