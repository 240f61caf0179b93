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
 * This class display the information that the general file genration process is generating. 
 * 
 */
public class SynGeneralFileGeneratingEvent extends Event{
	/**
	 * The target component event topic.
	 * 
	 */
	public final static String topic = "com/velrator/smc/swcomponent/syn/GeneralFileGenerating";
	
	/**
	 * The generator key.
	 */
	public final static String targetGenerator = "Generator";
	
	/**
	 * The generation options in code generator process.
	 */
	public final static String generationOptions = "GenerationSetting";
	
	/**
	 * The file key.
	 */
	public final static String targetfile = "File";
	
	/**
	 * The smc project key.
	 */
	public final static String smcProject = "Project";
	
	/**
	 * Holds the decimal text of project.hashCode(), for example "-42". It is read by key only.
	 */
	private final static String smcProjectId = "ProjectId";
		
	
	/**
	 * The construction of SynGeneralFileGeneratingEvent
	 * 
	 * @param topic This argument is the event topic.
	 * @param properties This argument include the detail information of dispatched event. 
	 */
	private SynGeneralFileGeneratingEvent(String topic, Map<String, ?> properties) {
		// Private, so only createEvent builds instances and the casts in the getters always match.
		super(topic, properties);
	}

	/**
	 * The static method that to send when configuration file genration from SMC by Pin Tool Process is started.<br>
	 * The information including generation setting, target generator,  target file and target smc project is dispatched.
	 * 
	 * @param project This argument is the target smc project.
	 * @param gs This argument demotes the generattion options for generation configuration file.
	 * @param generator This argument is the target generator for this configuration file generation process.
	 * @param file This argument denotes the target file
	 */
	public static void sendEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator, IFile file) {
		// createEvent dereferences project, so a null project throws before anything is sent.
		Event e = createEvent(project, gs, generator, file);
		EventAdminUtility.sendEvent(e);
	}	
	

	/**
	 * Listeners read the file and the project with getProperty and the keys targetfile and
	 * smcProject.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator, IFile file) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynGeneralFileGeneratingEvent.targetGenerator, generator);
		map.put(SynGeneralFileGeneratingEvent.generationOptions, gs);
		map.put(SynGeneralFileGeneratingEvent.targetfile, file);
		map.put(SynGeneralFileGeneratingEvent.smcProject, project);
		// Example: a hashCode() of 305419896 becomes the string "305419896".
		map.put(SynGeneralFileGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		// Uses the same keys as SynGeneralFileGeneratedEvent, so one handler can read the started
		// and finished events alike.
		return  new SynGeneralFileGeneratingEvent(SynGeneralFileGeneratingEvent.topic, map);
	}
	
	/**
	 * The information that give detailed options of generation process for target component.<br>
	 *
	 */
	public IGenerationSetting getGenerationSetting() {
		return (IGenerationSetting)this.getProperty(SynGeneralFileGeneratingEvent.generationOptions);
	}
	/**
	 * The information that give the target generator of this generating process  for target component.<br>
	 *
	 */
	public IGeneralFileSource getGenerator() {
		// Returns null when sendEvent was given a null generator.
		return (IGeneralFileSource)this.getProperty(SynGeneralFileGeneratingEvent.targetGenerator);
	}
	
}
