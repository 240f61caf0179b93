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
 * The event is sent when smc by component framework is generating all components.
 */
public class SynSWCGeneratingEvent extends Event{
	
	/**
	 * Ends in SWCGenerating and pairs with SWCGenerated, which uses the same keys.
	 */
	public final static String TOPIC = "com/velrator/smc/swcomponent/syn/SWCGenerating";
	public final static String TARGET_FILES = "Generators";

	public final static String generationOptions = "GenerationSetting";
	public final static String SMC_PROJECT = "Project";
	
	/**
	 * Holds the decimal text of project.hashCode(), for example "-42". It is read by key only.
	 */
	private final static String smcProjectId = "ProjectId";
	
	/**
	 * Private, so the property types always match the casts in the getters.
	 */
	private SynSWCGeneratingEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	/**
	 * Send a SWCGeneratingEvent with specified information through EventAdminUtility.
	 * @param project The project is generating with smc by component cooperation.
	 * @param gs The code generation settings which are specified by users.
	 * @param files The list of files which are generating by smc by component cooperation.
	 */
	public static void sendEvent(ISMCProject project, IGenerationSetting gs,  Collection<IFile> files) {
		Event e = createEvent(project, gs, files);
		EventAdminUtility.sendEvent(e);
	}

	/**
	 * project must be non-null, because its hashCode() is taken here before the event exists.
	 */
	private static Event createEvent(ISMCProject project, IGenerationSetting gs,  Collection<IFile> files) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynSWCGeneratingEvent.SMC_PROJECT, project);
		map.put(SynSWCGeneratingEvent.generationOptions, gs);
		// The key "Generators" holds the file collection passed to sendEvent, as in
		// SynSWCGeneratedEvent.
		map.put(SynSWCGeneratingEvent.TARGET_FILES, files);
		map.put(SynSWCGeneratingEvent.smcProjectId, Integer.valueOf(project.hashCode()).toString());
		return  new SynSWCGeneratingEvent(SynSWCGeneratingEvent.TOPIC, map);
	}
	/**
	 * Return the code generation settings which are specified by users.
	 */
	public IGenerationSetting getGenerationSetting(){
		return (IGenerationSetting)this.getProperty(SynSWCGeneratingEvent.generationOptions);
	}
	
	/**
	 * Returns a list of files that will be generated from smc by component.
	 * @return the list of files generated.
	 */
	@SuppressWarnings("unchecked")
	public Collection<IFile> getFiles(){
		// The unchecked cast is sound because createEvent alone stores this key.
		return (Collection<IFile>)this.getProperty(SynSWCGeneratingEvent.TARGET_FILES);
	}

	/**
	 * Return the smc project is generated from smc by component.
	 */
	public ISMCProject getProject() {
		return (ISMCProject)this.getProperty(SynSWCGeneratingEvent.SMC_PROJECT);
	}
}
