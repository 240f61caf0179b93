/*
 * Sends the asyn Generating topic with a project, generation setting and a collection of IFile
 * objects through EventAdminUtility.postEvent. The private constructor leaves postEvent as the
 * entry point, and createEvent puts each value under the public key constants. A handler that
 * casts the Event to this class uses getFiles, getGenerationSetting and getProject to read them
 * back.
 */
package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynSWCGeneratingEvent extends Event{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/Generating";
	/**
	 * Files are keyed as "Generators", the same string the Generated counterpart uses.
	 */
	public static final String targetFiles = "Generators";
	public static final String generationOptions = "GenerationSetting";
	public static final String smcProject = "Project";
	
	private static final String smcProjectId = "ProjectId";
	private AsynSWCGeneratingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, Collection<IFile> files) {
		Event eventData = createEvent(project, generationSetting, files);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, Collection<IFile> files) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynSWCGeneratingEvent.smcProject, project);
		eventProperties.put(AsynSWCGeneratingEvent.generationOptions, generationSetting);
		eventProperties.put(AsynSWCGeneratingEvent.targetFiles, files);
		// For example, a hashCode of 7 becomes "7"; a null project throws NullPointerException
		// before the Event exists.
		eventProperties.put(AsynSWCGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynSWCGeneratingEvent(AsynSWCGeneratingEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting)this.getProperty(this.generationOptions);
	}
	
	public Collection<IFile> getFiles(){
		// Because of erasure the cast is unchecked; a wrong element type surfaces only when an
		// element is read as an IFile.
		return (Collection<IFile>)this.getProperty(this.targetFiles);
	}
	
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(this.smcProject);
	}
}
