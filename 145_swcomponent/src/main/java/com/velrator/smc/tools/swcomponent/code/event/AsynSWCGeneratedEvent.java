/*
 * Posts the asyn Generated topic carrying a project, its generation setting and a collection of
 * IFile objects through EventAdminUtility.postEvent. postEvent builds the map in createEvent and
 * wraps it with the private constructor. A handler that casts the Event to this class reads the
 * collection back with getFiles and the other values with their getters.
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

public class AsynSWCGeneratedEvent extends Event{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/Generated";
	/**
	 * The collection of files is stored under the key "Generators"; getFiles reads the same
	 * constant.
	 */
	public static final String targetFiles = "Generators";
	public static final String generationOptions = "GenerationSetting";
	public static final String smcProject = "Project";
	private static final String smcProjectId = "ProjectId";
	
	private AsynSWCGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}	
	
	
	public static void postEvent(ISMCProject project, IGenerationSetting generationSetting, Collection<IFile> fiels) {
		Event eventData = createEvent(project, generationSetting, fiels);
		EventAdminUtility.postEvent(eventData);
	}


	private static Event createEvent(ISMCProject project, IGenerationSetting generationSetting, Collection<IFile> fiels) {
		final Map<String, Object> eventProperties = new HashMap<String, Object>();
		eventProperties.put(AsynSWCGeneratedEvent.smcProject, project);
		eventProperties.put(AsynSWCGeneratedEvent.generationOptions, generationSetting);
		// The collection goes in as a single value, not one entry per file.
		eventProperties.put(AsynSWCGeneratedEvent.targetFiles, fiels);
		eventProperties.put(AsynSWCGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new AsynSWCGeneratedEvent(AsynSWCGeneratedEvent.topic, eventProperties);
	}
	
	
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting)this.getProperty(this.generationOptions);
	}
	
	public Collection<IFile> getFiles(){
		// Unchecked cast: a collection holding other element types only fails when an element is
		// used as an IFile.
		return (Collection<IFile>)this.getProperty(this.targetFiles);
	}
	
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(this.smcProject);
	}
}
