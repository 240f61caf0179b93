package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * 
 * This class displays the information that the user configuration has 
 * finished generating from <b>SMC by pin Tool</b>.<br> 
 * In the process of generating, this event send with data include: <br>
 *  <ul>
 *  <li>SMC Project target for component has already generated.</li>
 *  It is denoted by <b>smcProject</b> key</li>
 *  </li> 
 *  <li>ID of target smc project</li>
 *  </li> 
 *  <li>GenerationSetting: The user code generation settings for user's pin configuration.</li>
 *  It is denoted by <b>GenerationSetting</b> key</li>
 *  </li>
 *  <li>Configuration: The target user's pin configuration.</li>
 *  It is denoted by <b>targetConfiguration</b> key</li>
 *  </li> 
 * </ul>
 */
public class SynConfigurationGeneratedEvent extends Event {
	
	/**
	 * Differs from the generating topic only in its last token, so a handler registered for the
	 * generating topic does not receive this completion event.
	 */
	public final static String topic = "com/velrator/smc/swcomponent/syn/ConfigurationGenerated";
	
	public final static String targetConfiguration = "Configuraiton";
	
	public final static String generationOptions = "GenerationSetting";
	
	public final static String smcProject = "Project";
	
	/**
	 * Holds the decimal text of project.hashCode(), for example "-42". It has no getter and is
	 * read by key only.
	 */
	private final static String smcProjectId = "ProjectId";
	
	/**
	 * Private, so createEvent is the only source of instances and the casts in the getters always
	 * match the stored types.
	 */
	private SynConfigurationGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void sendEvent(ISMCProject project, IGenerationSetting gs, IConfiguration config) {
		Event e = createEvent(project, gs, config);
		EventAdminUtility.sendEvent(e);
	}
	
	
	/**
	 * project must be non-null, because its hashCode() is called while the map is built and before
	 * any event exists.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting gs, IConfiguration config) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynConfigurationGeneratedEvent.targetConfiguration, config);
		map.put(SynConfigurationGeneratedEvent.generationOptions, gs);
		map.put(SynConfigurationGeneratedEvent.smcProject, project);
		map.put(SynConfigurationGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return new SynConfigurationGeneratedEvent(SynConfigurationGeneratedEvent.topic, map);
	}
	
	/**
	 * The information that give detailed options of generation process for module which is included in the user 
	 * pin configuration.<br>  
	 */
	public IGenerationSetting getGenerationSetting() {
		return (IGenerationSetting) this.getProperty(SynConfigurationGeneratedEvent.generationOptions);
	}
	
	/**
	 * The information that is the target configuration of this generating process.
	 */
	public IConfiguration getConfiguration() {
		// Returns null if sendEvent was given a null configuration.
		return (IConfiguration) this.getProperty(SynConfigurationGeneratedEvent.targetConfiguration);
	}
	
	/**
	 * The information that to know which smc project has already generated.
	 * @return ISMCProject The target smc project for generation process.
	 */
	public ISMCProject getProject() {
		return (ISMCProject) this.getProperty(SynConfigurationGeneratedEvent.smcProject);
	}
}
