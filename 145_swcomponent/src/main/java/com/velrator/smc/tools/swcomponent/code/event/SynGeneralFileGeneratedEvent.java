package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * This class display the information that the general file generation process is finished.
 *
 */
public class SynGeneralFileGeneratedEvent extends Event{
	
	
	/**
	 * The target component event topic.
	 * 
	 */
	public final static String topic = "com/velrator/smc/swcomponent/syn/GeneralFileGenerated";
	
	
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
	 * The file key.
	 * 
	 */
	public final static String targetfile = "File";
	
	/**
	 * The smc project key.
	 * 
	 */
	public final static String smcProject = "Project";
	
	/**
	 * Holds the decimal text of project.hashCode(), for example "-42". No getter reads it, so
	 * listeners use getProperty with this key.
	 */
	private final static String smcProjectId = "ProjectId";
	
	
	/**
	 * The construction of SynGeneralFileGeneratedEvent
	 * 
	 * @param topic This argument is the event topic.
	 * @param properties This argument include the detail information of dispatched event. 
	 */
	private SynGeneralFileGeneratedEvent(String topic, Map<String, ?> properties) {
		// Reached only through createEvent, so each stored value matches its getter's cast.
		super(topic, properties);
	}

	/**
	 * The static method that to send when configuration file genration from SMC by Pin Tool Process is finished.<br>
	 * The information including generation setting, target generator,  target file and target smc project is dispatched.
	 * 
	 * @param project This argument is the target smc project.
	 * @param gs This argument demotes the generattion options for generation configuration file.
	 * @param generator This argument is the target generator for this configuration file generation process.
	 * @param file This argument denotes the target file
	 */
	public static void sendEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator, IFile file) {
		// A null project throws NullPointerException while the event is built, so nothing is
		// dispatched for it.
		Event e = createEvent(project, gs, generator, file);
		EventAdminUtility.sendEvent(e);
	}
	
	
	/**
	 * Unlike the configuration events, this event carries the generator under "Generator" in place
	 * of a configuration.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator, IFile file) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynGeneralFileGeneratedEvent.targetGenerator, generator);
		map.put(SynGeneralFileGeneratedEvent.generationOptions, gs);
		map.put(SynGeneralFileGeneratedEvent.targetfile, file);
		map.put(SynGeneralFileGeneratedEvent.smcProject, project);
		// Hash codes need not be unique, so this id alone cannot tell two projects apart.
		map.put(SynGeneralFileGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return  new SynGeneralFileGeneratedEvent(SynGeneralFileGeneratedEvent.topic, map);
	}
	
	
	/**
	 * The information that give detailed options of generation process for target component.<br>
	 *
	 */
	public IGenerationSetting getGenerationSetting() {
		return (IGenerationSetting)this.getProperty(SynGeneralFileGeneratedEvent.generationOptions);
	}
	/**
	 * The information that give the target generator of this generating process  for target component.<br>
	 *
	 */
	public IGeneralFileSource getGenerator() {
		return (IGeneralFileSource)this.getProperty(SynGeneralFileGeneratedEvent.targetGenerator);
	}
	
	/**
	 * The information that give the target file process  for target component.<br>
	 *
	 */
	public IFile getFile(){
		// Returns null when sendEvent was given a null file.
		return  (IFile)this.getProperty(SynGeneralFileGeneratedEvent.targetfile);
	}
	
	
	/**
	 * Which smc project is generated.
	 * @return ISMCProject The target smc project for generation process.
	 */
	public ISMCProject getProject() {
		return (ISMCProject)this.getProperty(SynGeneralFileGeneratedEvent.smcProject);
	}

}
