/*
 * Sends the asyn ConfigurationGenerating topic with a project, generation setting and
 * configuration through EventAdminUtility.postEvent. The static postEvent is the entry point, and
 * createEvent collects the values under the public keys. The private constructor turns them into
 * the Event, so a handler that casts the Event to this class can use its getters, which read back
 * the same keys.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationGeneratingEvent extends Event{
	/**
	 * Matching this whole string is how a handler subscribes; it differs from the
	 * ConfigurationGenerated topic only in its last segment.
	 */
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationGenerating";
	public static final String targetConfiguration = "Configuraiton";
	public static final String generationOptions = "GenerationSetting";

	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	private AsynConfigurationGeneratingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration) {
		Event eventData = createEvent(project, generationSetting, configuration);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynConfigurationGeneratingEvent.targetConfiguration, configuration);
		eventProperties.put(AsynConfigurationGeneratingEvent.generationOptions, generationSetting);
		eventProperties.put(AsynConfigurationGeneratingEvent.smcProject, project);
		// Example: a project.hashCode() of 0 becomes "0"; the value is stored as a String, not an
		// Integer.
		eventProperties.put(AsynConfigurationGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynConfigurationGeneratingEvent(AsynConfigurationGeneratingEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting) this.getProperty(AsynConfigurationGeneratingEvent.generationOptions);
	}
	
	public IConfiguration getConfiguration(){
		return (IConfiguration) this.getProperty(AsynConfigurationGeneratingEvent.targetConfiguration);
	}
	
	
	/**
	 * Casting null yields null, so a missing Project key returns null instead of throwing.
	 */
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(AsynConfigurationGeneratingEvent.smcProject);
	}
}
