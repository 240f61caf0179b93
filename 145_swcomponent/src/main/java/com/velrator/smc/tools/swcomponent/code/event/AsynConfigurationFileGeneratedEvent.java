/*
 * Wraps a project, its generation setting, a configuration and a generated file as an OSGi Event
 * on the asyn ConfigurationFileGenerated topic and passes it to EventAdminUtility.postEvent. The
 * static postEvent builds the property map through createEvent and the private constructor. A
 * handler casts the received Event to this class and reads each value back through a typed getter
 * keyed by the same constant.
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

public class AsynConfigurationFileGeneratedEvent extends Event{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ConfigurationFileGenerated";
	public static final String targetConfiguration = "Configuraiton";
	public static final String targetfile = "File";
	
	public static final String smcProject = "Project";

	
	public static final String generationOptions = "GenerationSetting";
	/**
	 * Stores the project's hashCode as a decimal string; it has no getter, so a handler must read
	 * it by the literal key.
	 */
	private static final String smcProjectId = "ProjectId";
	
	private AsynConfigurationFileGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	/**
	 * The project must not be null, since createEvent calls its hashCode before anything is
	 * posted.
	 */
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration, IFile file) {
		Event eventData = createEvent(project, generationSetting, configuration, file);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IConfiguration configuration, IFile file) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynConfigurationFileGeneratedEvent.targetConfiguration, configuration);
		eventProperties.put(AsynConfigurationFileGeneratedEvent.generationOptions, generationSetting);
		eventProperties.put(AsynConfigurationFileGeneratedEvent.targetfile, file);
		eventProperties.put(AsynConfigurationFileGeneratedEvent.smcProject, project);
		eventProperties.put(AsynConfigurationFileGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynConfigurationFileGeneratedEvent(AsynConfigurationFileGeneratedEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		// getProperty gives null for a missing key; a value of another type fails here with
		// ClassCastException.
		return (IGenerationSetting)this.getProperty(this.generationOptions);
	}
	
	public IConfiguration getConfiguration(){
		return (IConfiguration)this.getProperty(this.targetConfiguration);
	}
	public IFile getFile(){
		return (IFile)this.getProperty(this.targetfile);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(this.smcProject);
	}
}
