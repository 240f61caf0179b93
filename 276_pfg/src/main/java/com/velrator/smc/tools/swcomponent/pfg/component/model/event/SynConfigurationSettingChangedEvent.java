/*
 * Wraps a project, a configuration and a project id string in an OSGi Event and delivers it
 * synchronously through EventAdminUtility.sendEvent to handlers of the topic. The private
 * constructor leaves the static sendEvent as the only entry point, and the getters recover the
 * first two values.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationSettingChangedEvent extends  Event {
	
	public static final String topic = "com/velrator/smc/swcomponent/pfg/syn/ConfigurationSettingChanged";

	public static final String relocatedconfiguration = "Configuraiton";

	public static final String smcProject = "Project";
	
	/**
	 * This key is private and has no getter, so only handlers that use the literal ProjectId can
	 * read it.
	 */
	private static final String smcProjectId = "ProjectId";

	private SynConfigurationSettingChangedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);

	}

	/**
	 * send this event synchronously
	 */
	public static void sendEvent(ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project,configuration);
		EventAdminUtility.sendEvent(event);
	}

	/**
	 * create event
	 */
	private static Event createEvent(ISMCProject project, IConfiguration configuration) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put(relocatedconfiguration, configuration);
		map.put(smcProject, project);
		// Calling hashCode requires a non-null project; a hash of 42 is stored as the string 42.
		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString()); 
		return new SynConfigurationSettingChangedEvent(topic, map);
	}

	/**
	 * get configuration
	 */
	public IConfiguration getConfiguration() {
		return (IConfiguration) getProperty(relocatedconfiguration);
	}

	/**
	 * get project
	 */
	public ISMCProject getProject() {
		return (ISMCProject) getProperty(smcProject);
	}
}
