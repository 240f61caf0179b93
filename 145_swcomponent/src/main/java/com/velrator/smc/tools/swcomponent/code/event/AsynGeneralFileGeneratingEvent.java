/*
 * Posts the asyn GeneralFileGenerating topic carrying a project, generation setting, generator and
 * file through EventAdminUtility.postEvent. postEvent and createEvent are the only construction
 * path, as the constructor is private. createEvent keys each value by the public constants. A
 * handler that casts the Event to this class reads them back with the getters, which use the same
 * constants.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynGeneralFileGeneratingEvent extends Event{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/GeneralFileGenerating";
	public static final String targetGenerator = "Generator";
	public static final String generationOptions = "GenerationSetting";
	public static final String targetfile = "File";
	public static final String smcProject = "Project";

	/**
	 * Filled from project.hashCode() as text; it is private, so only createEvent names this key.
	 */
	private static final String smcProjectId = "ProjectId";
	
	private AsynGeneralFileGeneratingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator, IFile file) {
		Event eventData = createEvent(project, generationSetting, generator, file);
		EventAdminUtility.postEvent(eventData);
	}


	/**
	 * Only project is dereferenced in this method; the other arguments are stored as passed.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, IGeneralFileSource generator, IFile file) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynGeneralFileGeneratingEvent.targetGenerator, generator);
		eventProperties.put(AsynGeneralFileGeneratingEvent.generationOptions, generationSetting);
		eventProperties.put(AsynGeneralFileGeneratingEvent.targetfile, file);
		eventProperties.put(AsynGeneralFileGeneratingEvent.smcProject, project);
		// For example, a hashCode of -1 gives "-1".
		eventProperties.put(AsynGeneralFileGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynGeneralFileGeneratingEvent(AsynGeneralFileGeneratingEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting) this.getProperty(AsynGeneralFileGeneratingEvent.generationOptions);
	}
	
	public IGeneralFileSource getGenerator(){
		return (IGeneralFileSource) this.getProperty(AsynGeneralFileGeneratingEvent.targetGenerator);
	}
	
	public IFile getFile(){
		// Casts without a check: a non-IFile value under the File key throws ClassCastException.
		return (IFile) this.getProperty(AsynGeneralFileGeneratingEvent.targetfile);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(AsynGeneralFileGeneratingEvent.smcProject);
	}
}
