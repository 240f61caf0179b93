/*
 * Builds and posts an OSGi event announcing that an editor has finished initializing for a
 * project. postEvent gets the property map from createEvent and hands the event to
 * EventAdminUtility.postEvent. Receivers read the project back with getProject.
 */
package com.velrator.smc.ui.page.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * <p>Asynchronous event of Diver SMC Editor initialized.
 * 
 *
 */
public class AsynEditorInitializedEvent extends Event {

	public static final String topic = "com/velrator/smc/asyn/EditorInitialized";
	public static final String smcProject = "Project";

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private AsynEditorInitializedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, (Map) properties);
	}
	
	public static void postEvent(ISMCProject project){
		Event event = createEvent(project);
		EventAdminUtility.postEvent(event);
	}

	private static final String smcProjectId = "ProjectId";
	
	private static Event createEvent(ISMCProject project) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(smcProject, project);
		// The project's hash code becomes a decimal string key, so hash 42 is stored as "42". A
		// null project throws NullPointerException here.
		map.put(smcProjectId, ((Integer) project.hashCode()).toString());
		return new AsynEditorInitializedEvent(AsynEditorInitializedEvent.topic, map);
	}
	
	public ISMCProject getProject() {
		Object value = super.getProperty(AsynEditorInitializedEvent.smcProject);
		return (ISMCProject)value;
	}
	
}
