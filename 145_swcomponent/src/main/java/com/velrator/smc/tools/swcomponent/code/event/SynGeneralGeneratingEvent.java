package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IGeneralFileSource;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * This class display the information that the general code and general config file is generating.
 */
public class SynGeneralGeneratingEvent extends Event{
	/**
	 * The target component event topic.
	 * 
	 */
	public final static String topic = "com/velrator/smc/swcomponent/syn/GeneralGenerating";
	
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
	 */
	public final static String smcProject = "Project";
	
	/**
	 * Holds the decimal text of project.hashCode(); for example, a hash of -42 gives "-42". No
	 * getter exposes it.
	 */
	private final static String smcProjectId = "ProjectId";
	
	
	/**
	 * The construction of SynGeneralGeneratingEvent
	 * 
	 * @param topic This argument is the event topic.
	 * @param properties This argument include the detail information of dispatched event. 
	 */
	private SynGeneralGeneratingEvent(String topic, Map<String, ?> properties) {
		// Private, so createEvent is the only source of instances and the casts in the getters
		// always hold.
		super(topic, properties);
	}

	
	/**
	 * The static method that to send when general generation from SMC by Pin Tool Process is started.<br>
	 * The information including generation setting, target generator and target smc project is dispatched.
	 * 
	 * @param project This argument is the target smc project.
	 * @param gs This argument demotes the generattion options for generation configuration file.
	 * @param generator This argument is the target generator for this configuration file generation process.
	 * @return the event that was sent.
	 */
	public static Event sendEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator) {
		// A null project throws here, before EventAdminUtility is called.
		Event e = createEvent(project, gs, generator);
		EventAdminUtility.sendEvent(e);
		// The event is returned so the caller can keep it. An OSGi Event is immutable, so holding
		// it cannot change what listeners saw.
		return e;
	}	
	/**
	 * Create the event for send out.<br>
	 * The information including generation setting, target generator and target smc project is put into the event.<br>
	 * 
	 * @param project This argument is the target smc project.
	 * @param gs This argument demotes the generattion options for generation configuration file.
	 * @param generator This argument is the target generator for this configuration file generation process.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting gs, IGeneralFileSource generator) {
		// The generator is stored as given, and getGenerator returns null when it was null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynGeneralGeneratingEvent.targetGenerator, generator);
		map.put(SynGeneralGeneratingEvent.generationOptions, gs);
		map.put(SynGeneralGeneratingEvent.smcProject, project);
		// Hash codes need not be unique, so two projects can produce the same id.
		map.put(SynGeneralGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return  new SynGeneralGeneratingEvent(SynGeneralGeneratingEvent.topic, map);
	}
	
	
	/**
	 * The information that give detailed options of generation process for target component.<br>
	 *
	 */
	public IGenerationSetting getGenerationSetting() {
		return (IGenerationSetting)this.getProperty(SynGeneralGeneratingEvent.generationOptions);
	}
	/**
	 * The information that give the target generator of this generating process  for target component.<br>
	 *
	 */
	public IGeneralFileSource getGenerator() {
		return (IGeneralFileSource)this.getProperty(SynGeneralGeneratingEvent.targetGenerator);
	}
	
	
	/**
	 * Which smc project is generated.
	 * @return ISMCProject The target smc project for generation process.
	 */
	public ISMCProject getProject() {
		return (ISMCProject)this.getProperty(SynGeneralGeneratingEvent.smcProject);
	}

}
