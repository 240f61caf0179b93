/*
 * Builds the same project, generation setting, configuration and file payload as the asyn
 * ConfigurationFileGenerated event, but on the syn topic and through EventAdminUtility.sendEvent
 * instead of postEvent. The static sendEvent calls createEvent, which fills the map and uses the
 * private constructor. A handler that casts the Event to this class reads the values with the
 * getters under the same key constants.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationFileGeneratedEvent extends Event{
	/**
	 * The syn segment of the path is what separates this topic from the asyn one carrying the same
	 * keys.
	 */
	public static final String topic = "com/velrator/smc/swcomponent/syn/ConfigurationFileGenerated";
	public static final String targetConfiguration = "Configuraiton";
	public static final String targetfile = "File";
	
	public static final String smcProject = "Project";

	
	public static final String generationOptions = "GenerationSetting";
	private static final String smcProjectId = "ProjectId";
	
	private SynConfigurationFileGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	/**
	 * Needs a non-null project, since createEvent calls project.hashCode().
	 */
	public static void sendEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration, IFile file) {
		Event eventData = createEvent(project, generationSetting, configuration, file);
		EventAdminUtility.sendEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration, IFile file) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(SynConfigurationFileGeneratedEvent.targetConfiguration, configuration);
		eventProperties.put(SynConfigurationFileGeneratedEvent.generationOptions, generationSetting);
		eventProperties.put(SynConfigurationFileGeneratedEvent.targetfile, file);
		eventProperties.put(SynConfigurationFileGeneratedEvent.smcProject, project);
		// A project hashCode of 512 is stored as "512".
		eventProperties.put(SynConfigurationFileGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new SynConfigurationFileGeneratedEvent(SynConfigurationFileGeneratedEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting)this.getProperty(this.generationOptions);
	}
	
	public IConfiguration getConfiguration(){
		return (IConfiguration)this.getProperty(this.targetConfiguration);
	}
	public IFile getFile(){
		// Returns null if the File key is absent; a value of another type throws
		// ClassCastException.
		return (IFile)this.getProperty(this.targetfile);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(this.smcProject);
	}
}
