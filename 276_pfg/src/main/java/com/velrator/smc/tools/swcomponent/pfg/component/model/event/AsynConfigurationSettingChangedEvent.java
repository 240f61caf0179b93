/*
 * Wraps a project and a configuration in an OSGi Event and posts it through
 * EventAdminUtility.postEvent, so handlers of the topic receive it asynchronously. The constructor
 * is private, so events come only from the static postEvent, and handlers read the payload back
 * through the typed getters.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationSettingChangedEvent extends Event {

	/**
	 * Handlers subscribe by this exact string, which differs from the synchronous event's topic
	 * only in its asyn segment.
	 */
	public static final String topic = "com/velrator/smc/swcomponent/pfg/asyn/ConfigurationSettingChanged";

	public static final String relocatedconfiguration = "Configuraiton";

	public static final String smcProject = "Project";

	private AsynConfigurationSettingChangedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);

	}

	/**
	 * post this event asynchronously
	 */
	public static void postEvent(ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project,configuration);
		EventAdminUtility.postEvent(event);
	}

	/**
	 * create event
	 */
	private static Event createEvent(ISMCProject project, IConfiguration configuration) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put(relocatedconfiguration, configuration);
		map.put(smcProject, project);
		
		return new AsynConfigurationSettingChangedEvent(topic, map);
	}

	/**
	 * get configuration
	 */
	public IConfiguration getConfiguration() {
		// Null if the property is missing; a value of another type throws ClassCastException.
		return (IConfiguration) getProperty(relocatedconfiguration);
	}

	/**
	 * get project
	 */
	public ISMCProject getProject() {
		return (ISMCProject) getProperty(smcProject);
	}

}
