package com.velrator.smc.tools.swcomponent.code.event;

import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * 
 * This event occurs when all components have been generated.
 */
public class SynSWCGeneratedEvent extends Event{
	
    /**
     * The topic of dispatched event.
     */
	public final static String TOPIC = "com/velrator/smc/swcomponent/syn/SWCGenerated";
	
	/**
     * The key of target files in information. 
     */
	public final static String TARGET_FILES = "Generators";

	/**
     * The key of generation options in information. 
     */
	public final static String generationOptions = "GenerationSetting";
	
	/**
     * The key of target smc project in information. 
     */
	public final static String SMC_PROJECT = "Project";
	
	/**
	 * Holds the decimal text of project.hashCode(), for example "305419896". It has no getter and
	 * is read by key.
	 */
	private final static String smcProjectId = "ProjectId";
	
	
	/**
	 * Private, so only createEvent builds instances and the unchecked cast in getFiles always
	 * matches.
	 */
	private SynSWCGeneratedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	/**
	 * the static method to send dispatch when all components have been generated
	 * @param project This is denotes the target smc project.
	 * @param gs The paramter demote the generation options for all components generation.
	 * @param files the target file list.
	 */
	public static void sendEvent(ISMCProject project, IGenerationSetting gs,  Collection<IFile> files) {
		// A null project throws in createEvent, so no event is sent.
		Event e = createEvent(project, gs, files);
		EventAdminUtility.sendEvent(e);
	}

	/**
	 * Preparing event for send out.
	 * @param project This is denotes the target smc project.
	 * @param gs The paramter demote the generation options for all components generation.
	 * @param files the target file list.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting gs,  Collection<IFile> files) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynSWCGeneratedEvent.SMC_PROJECT, project);
		map.put(SynSWCGeneratedEvent.generationOptions, gs);
		// The key is "Generators" although the value is a file collection, and getFiles reads it
		// under the same constant.
		map.put(SynSWCGeneratedEvent.TARGET_FILES, files);
		// Hash codes need not be unique, so two projects can share this id.
		map.put(SynSWCGeneratedEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return  new SynSWCGeneratedEvent(SynSWCGeneratedEvent.TOPIC, map);
	}
	/**
	 * 
	 * This method collect the information for generation process.
	 * @return IGenerationSetting The generation setting for this generation process.
	 */
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting)this.getProperty(SynSWCGeneratedEvent.generationOptions);
	}
	
	
	/**
	 * This method is to colelct the file which is result of the component generating process.
	 * @return Collection <IFile> collection of IFile. The result file list for generation.
	 */
	@SuppressWarnings("unchecked")
	public Collection<IFile> getFiles(){
		// The unchecked cast holds because createEvent is the only writer of this key. It returns
		// null if sendEvent was given null.
		return (Collection<IFile>)this.getProperty(SynSWCGeneratedEvent.TARGET_FILES);
	}

	/**
	 * Which smc project is generated.
	 * @return  This denote the generation process is generating for which smc projects.
	 */
	public ISMCProject getProject() {
		return (ISMCProject)this.getProperty(SynSWCGeneratedEvent.SMC_PROJECT);
	}
}
