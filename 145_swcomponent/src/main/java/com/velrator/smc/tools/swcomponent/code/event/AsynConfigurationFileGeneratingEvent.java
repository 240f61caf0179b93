/*
 * Carries a project, generation setting, configuration and file as an OSGi Event on the asyn
 * ConfigurationFileGenerating topic, handed to postEvent of the EventAdminUtility from the
 * swcomponent utility package. postEvent is the only way to build one, because the constructor is
 * private. It calls createEvent, which fills a HashMap under the public key constants and passes
 * it to that constructor. Handlers cast the Event back and use the getters, which read the same
 * keys.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationFileGeneratingEvent extends Event{
	/**
	 * Ends in Generating rather than Generated, which separates it from the
	 * ConfigurationFileGenerated topic.
	 */
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationFileGenerating";
	public static final String targetConfiguration = "Configuraiton";
	public static final String generationOptions = "GenerationSetting";
	public static final String targetfile = "File";
	public static final String smcProject = "Project";

	private static final String smcProjectId = "ProjectId";
	
	private AsynConfigurationFileGeneratingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration, IFile file) {
		Event eventData = createEvent(project, generationSetting, configuration, file);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration, IFile file) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynConfigurationFileGeneratingEvent.targetConfiguration, configuration);
		eventProperties.put(AsynConfigurationFileGeneratingEvent.generationOptions, generationSetting);
		eventProperties.put(AsynConfigurationFileGeneratingEvent.targetfile, file);
		eventProperties.put(AsynConfigurationFileGeneratingEvent.smcProject, project);
		// For example, a project whose hashCode is 305 yields the string "305"; a null project
		// throws NullPointerException here.
		eventProperties.put(AsynConfigurationFileGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynConfigurationFileGeneratingEvent(AsynConfigurationFileGeneratingEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting) this.getProperty(AsynConfigurationFileGeneratingEvent.generationOptions);
	}
	
	public IConfiguration getConfiguration(){
		return (IConfiguration) this.getProperty(AsynConfigurationFileGeneratingEvent.targetConfiguration);
	}
	
	public IFile getFile(){
		// Casts without a check, so a non-IFile value under the key throws ClassCastException.
		return (IFile) this.getProperty(this.targetfile);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(AsynConfigurationFileGeneratingEvent.smcProject);
	}
}
