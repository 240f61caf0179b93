/*
 * Publishes the asyn GeneralGenerated topic with a project, its generation setting and an
 * IGeneralFileSource generator, without any file, via EventAdminUtility.postEvent. postEvent
 * assembles the property map through createEvent and the private constructor. A handler that casts
 * the Event to this class reads the three values through the getters, keyed by the same constants.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynGeneralGeneratedEvent extends Event{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/GeneralGenerated";
	public static final String targetGenerator = "Generator";
	
	public static final String generationOptions = "GenerationSetting";
	public static final String smcProject = "Project";
	/**
	 * Holds the project's hashCode as a decimal string, e.g. 88 as "88".
	 */
	private static final String smcProjectId = "ProjectId";
	
	private AsynGeneralGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	/**
	 * Requires a non-null project, because createEvent calls project.hashCode().
	 */
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator) {
		Event eventData = createEvent(project, generationSetting, generator);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynGeneralGeneratedEvent.targetGenerator, generator);
		eventProperties.put(AsynGeneralGeneratedEvent.generationOptions, generationSetting);
		eventProperties.put(AsynGeneralGeneratedEvent.smcProject, project);
		eventProperties.put(AsynGeneralGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynGeneralGeneratedEvent(AsynGeneralGeneratedEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		// A value of another type under GenerationSetting fails here with ClassCastException.
		return (IGenerationSetting)this.getProperty(this.generationOptions);
	}
	
	public IGeneralFileSource getGenerator(){
		// Returns null if the Generator key is absent.
		return (IGeneralFileSource)this.getProperty(this.targetGenerator);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(this.smcProject);
	}
}
