package com.velrator.smc.tools.swcomponent.codegenerator.internal.iosocket;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Event for the asynchronous ConfigurationInputChanged topic, carrying a configuration and its
 * project. Handlers cast the received Event back to this class to read them.
 */
public class AsynConfigurationInputChangedEvent extends Event {
	public static final String topic = "com/velrator/smc/swcomponent/codegenerator/asyn/ConfigurationInputChanged";
	/**
	 * Property keys shared by createEvent and the getters; changing a string here changes both
	 * sides together.
	 */
	public static final String relocatedconfiguration = "Configuraiton";
	public static final String smcProject = "Project";

	private AsynConfigurationInputChangedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}

	/**
	 * Posts the event, so handlers may run after this method has returned.
	 */
	public static void postEvent(ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project, configuration);
		EventAdminUtility.postEvent(event);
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

		// Create event
		AsynConfigurationInputChangedEvent event = new AsynConfigurationInputChangedEvent(topic, properties);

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
