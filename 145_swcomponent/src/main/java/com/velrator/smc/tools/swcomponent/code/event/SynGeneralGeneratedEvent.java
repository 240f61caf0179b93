package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * This class indicate the general code and general config file generation process is finished.
 */
public class SynGeneralGeneratedEvent extends Event{
	/**
	 * The target component event topic.
	 * 
	 */
	public final static String topic = "com/velrator/smc/swcomponent/syn/GeneralGenerated";
	
	/**
	 * The generator key.
	 * 
	 */
	public final static String targetGenerator = "Generator";
	
	/**
	 * The generation options in code generator process.
	 * 
	 */
	public final static String generationOptions = "GenerationSetting";
	
	/**
	 * The smc project key.
	 * 
	 */
	public final static String smcProject = "Project";
	
	/**
	 * Holds the decimal text of project.hashCode(), for example "-42". It has no getter and is
	 * read by key.
	 */
	private final static String smcProjectId = "ProjectId";
	
	
	/**
	 * The construction of SynGeneralGeneratedEvent
	 * 
	 * @param topic This argument is the event topic.
	 * @param properties This argument include the detail information of dispatched event. 
	 */
	private SynGeneralGeneratedEvent(String topic, Map<String, ?> properties) {
		// Only createEvent calls this, which keeps each property at the type its getter casts to.
		super(topic, properties);
	}

	/**
	 * The static method that to send when configuration file genration from SMC by Pin Tool Process is finished.<br>
	 * The information including generation setting, target generator and target smc project is dispatched.
	 * 
	 * @param project This argument is the target smc project.
	 * @param gs This argument demotes the generattion options for generation configuration file.
	 * @param generator This argument is the target generator for this configuration file generation process.
	 */
	public static void sendEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator) {
		// A null project throws in createEvent, so no event is sent for it.
		Event e = createEvent(project, gs, generator);
		EventAdminUtility.sendEvent(e);
	}
	
	
	/**
	 * No file key is set, so getProperty("File") on this event returns null.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynGeneralGeneratedEvent.targetGenerator, generator);
		map.put(SynGeneralGeneratedEvent.generationOptions, gs);
		map.put(SynGeneralGeneratedEvent.smcProject, project);
		map.put(SynGeneralGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return  new SynGeneralGeneratedEvent(SynGeneralGeneratedEvent.topic, map);
	}
	
	
	/**
	 * The information that give detailed options of generation process for target component.<br>
	 *
	 */
	public IGenerationSetting getGenerationSetting() {
		return (IGenerationSetting)this.getProperty(SynGeneralGeneratedEvent.generationOptions);
	}
	/**
	 * The information that give the target generator of this generating process  for target component.<br>
	 *
	 */
	public IGeneralFileSource getGenerator() {
		// Returns null when sendEvent was given a null generator.
		return (IGeneralFileSource)this.getProperty(SynGeneralGeneratedEvent.targetGenerator);
	}
	
	
	/**
	 * Which smc project is generated.
	 * @return ISMCProject The target smc project for generation process.
	 */
	public ISMCProject getProject() {
		return (ISMCProject)this.getProperty(SynGeneralGeneratedEvent.smcProject);
	}

}
