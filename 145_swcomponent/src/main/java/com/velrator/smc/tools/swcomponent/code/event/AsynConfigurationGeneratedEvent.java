/*
 * Publishes the asyn ConfigurationGenerated topic with a project, its generation setting and a
 * configuration, but no file, through EventAdminUtility.postEvent. postEvent builds the map in
 * createEvent and wraps it with the private constructor. Handlers cast the Event to this class and
 * read the three values through the getters under the shared key constants.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationGeneratedEvent extends Event{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationGenerated";
	public static final String targetConfiguration = "Configuraiton";
	
	public static final String generationOptions = "GenerationSetting";
	public static final String smcProject = "Project";
	/**
	 * Written as the project's hashCode in decimal text; no getter exposes it.
	 */
	private static final String smcProjectId = "ProjectId";
	
	private AsynConfigurationGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration) {
		Event eventData = createEvent(project, generationSetting, configuration);
		EventAdminUtility.postEvent(eventData);
	}


	/**
	 * Puts four entries into the map; project.hashCode() is evaluated last, so a null project
	 * fails after the other puts but before any Event exists.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynConfigurationGeneratedEvent.targetConfiguration, configuration);
		eventProperties.put(AsynConfigurationGeneratedEvent.generationOptions, generationSetting);
		eventProperties.put(AsynConfigurationGeneratedEvent.smcProject, project);
		eventProperties.put(AsynConfigurationGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynConfigurationGeneratedEvent(AsynConfigurationGeneratedEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting)this.getProperty(this.generationOptions);
	}
	
	public IConfiguration getConfiguration(){
		// Returns null when the Configuraiton key is absent.
		return (IConfiguration)this.getProperty(this.targetConfiguration);
	}
	
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(this.smcProject);
	}
}
