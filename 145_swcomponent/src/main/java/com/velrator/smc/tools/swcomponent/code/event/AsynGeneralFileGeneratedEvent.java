/*
 * Bundles a project, its generation setting, an IGeneralFileSource generator and a generated file
 * into an OSGi Event on the asyn GeneralFileGenerated topic. It posts the Event with the
 * swcomponent package's EventAdminUtility. postEvent calls createEvent, which fills the map and
 * invokes the private constructor. Handlers cast the Event back and read each value through a
 * getter keyed by the same constant.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynGeneralFileGeneratedEvent extends Event{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/GeneralFileGenerated";
	/**
	 * Key for the generator; it takes the place of the Configuraiton key used by the configuration
	 * events.
	 */
	public static final String targetGenerator = "Generator";
	public static final String targetfile = "File";
	
	public static final String smcProject = "Project";

	
	public static final String generationOptions = "GenerationSetting";
	private static final String smcProjectId = "ProjectId";
	
	private AsynGeneralFileGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	/**
	 * A null project throws NullPointerException in createEvent, so nothing is posted.
	 */
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator, IFile file) {
		Event eventData = createEvent(project, generationSetting, generator, file);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator, IFile file) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynGeneralFileGeneratedEvent.targetGenerator, generator);
		eventProperties.put(AsynGeneralFileGeneratedEvent.generationOptions, generationSetting);
		eventProperties.put(AsynGeneralFileGeneratedEvent.targetfile, file);
		eventProperties.put(AsynGeneralFileGeneratedEvent.smcProject, project);
		// Example: a hashCode of 1234 is stored as "1234".
		eventProperties.put(AsynGeneralFileGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynGeneralFileGeneratedEvent(AsynGeneralFileGeneratedEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting)this.getProperty(this.generationOptions);
	}
	
	public IGeneralFileSource getGenerator(){
		// Yields null when no generator was stored under the Generator key; any other type fails
		// the cast.
		return (IGeneralFileSource)this.getProperty(this.targetGenerator);
	}
	public IFile getFile(){
		return (IFile)this.getProperty(this.targetfile);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(this.smcProject);
	}
}
