/*
 * Builds an OSGi event announcing that an editor has initialized for a project and dispatches it
 * through EventAdminUtility.sendEvent. It uses its own topic, separate from the posted variant.
 * Receivers get the project back through getProject.
 */
package com.velrator.smc.ui.page.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * <p>Synchronous event of Diver SMC Editor initialized.
 * 
 *
 */
@Deprecated
public class SynEditorInitializedEvent extends Event {

	public static final String topic = "com/velrator/smc/syn/EditorInitialized";
	public static final String smcProject = "Project";

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private SynEditorInitializedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, (Map) properties);
	}
	
	public static void sendEvent(ISMCProject project){
		Event event = createEvent(project);
		EventAdminUtility.sendEvent(event);
	}

	private static final String smcProjectId = "ProjectId";
	
	private static Event createEvent(ISMCProject project) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(smcProject, project);
		// The project's hash code is stored as a decimal string, so hash 42 becomes "42". A null
		// project fails here with NullPointerException.
		map.put(smcProjectId, ((Integer) project.hashCode()).toString());
		return new SynEditorInitializedEvent(SynEditorInitializedEvent.topic, map);
	}
	
	public ISMCProject getProject() {
		Object value = super.getProperty(SynEditorInitializedEvent.smcProject);
		return (ISMCProject)value;
	}
	
}
