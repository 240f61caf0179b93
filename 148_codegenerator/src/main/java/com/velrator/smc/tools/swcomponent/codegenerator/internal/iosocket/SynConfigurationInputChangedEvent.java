package com.velrator.smc.tools.swcomponent.codegenerator.internal.iosocket;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Synchronous counterpart of the asynchronous event: handlers run before sendEvent returns.
 */
public class SynConfigurationInputChangedEvent extends Event {
	public static final String topic = "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationInputChanged";
	public static final String relocatedconfiguration = "Configuraiton";
	public static final String smcProject = "Project";
	/**
	 * Private key with no getter, so ProjectId is only readable by its literal name through
	 * getProperty.
	 */
	private static final String smcProjectId = "ProjectId";

	private SynConfigurationInputChangedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void sendEvent(ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project, configuration);
		EventAdminUtility.sendEvent(event);
	}

	/**
	 * Creates the event to send (with the given project and configuration).
	 * 
	 * @param project
	 * @param configuration
	 * 
	 * @return Event
	 */
	private static Event createEvent(ISMCProject project, IConfiguration configuration) {

		// Create map for properties
		Map<String, Object> properties = new HashMap<String, Object>();

		// Add properties to map
		properties.put(relocatedconfiguration, configuration);
		properties.put(smcProject, project);

		// ProjectId holds the project's hashCode as a decimal string, e.g. hashCode 12345 gives
		// "12345". A null project throws NullPointerException here.
		Integer id = project.hashCode();
		properties.put(smcProjectId, id.toString());

		// Create event
		SynConfigurationInputChangedEvent event = new SynConfigurationInputChangedEvent(topic, properties);

		return event;
	}

	/**
	 * Gets the configuration from the event.
	 * 
	 * @return IConfiguration the configuration that was updated.
	 */
	public IConfiguration getConfiguration() {
		return (IConfiguration) getProperty(relocatedconfiguration);
	}

	public ISMCProject getProject() {
		return (ISMCProject) getProperty(smcProject);
	}

}
