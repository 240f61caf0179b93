/*
 * Wraps a project, generation setting and generator into an OSGi Event on the asyn
 * GeneralGenerating topic and hands it to EventAdminUtility.postEvent. The static postEvent is the
 * entry point, and createEvent collects the values under the public key constants. The private
 * constructor builds the Event, whose getters read the same keys back for a handler that casts to
 * this class.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynGeneralGeneratingEvent extends Event{
	/**
	 * Only the last segment differs from the GeneralGenerated topic, so a subscription must name
	 * this exact string to receive it.
	 */
	public static final String topic = "com/velrator/smc/swcomponent/asyn/GeneralGenerating";
	public static final String targetGenerator = "Generator";
	public static final String generationOptions = "GenerationSetting";

	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	private AsynGeneralGeneratingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator) {
		Event eventData = createEvent(project, generationSetting, generator);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynGeneralGeneratingEvent.targetGenerator, generator);
		eventProperties.put(AsynGeneralGeneratingEvent.generationOptions, generationSetting);
		eventProperties.put(AsynGeneralGeneratingEvent.smcProject, project);
		// A null project throws NullPointerException here, after the other three puts.
		eventProperties.put(AsynGeneralGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynGeneralGeneratingEvent(AsynGeneralGeneratingEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting) this.getProperty(AsynGeneralGeneratingEvent.generationOptions);
	}
	
	public IGeneralFileSource getGenerator(){
		return (IGeneralFileSource) this.getProperty(AsynGeneralGeneratingEvent.targetGenerator);
	}
	
	
	public ISMCProject getProject(){
		// Null if no Project entry exists.
		return (ISMCProject) this.getProperty(AsynGeneralGeneratingEvent.smcProject);
	}
}
