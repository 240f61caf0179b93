/*
 * Builds an OSGi event for a platform change and dispatches it through
 * EventAdminUtility.sendEvent. The topic is distinct from the posted variant's topic, so handlers
 * subscribe to each one separately. Getters cast the stored properties back to their types.
 */
package com.velrator.smc.ui.page.event;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * <p>Synchronized event of Platform Changed.
 * 
 *
 */
@Deprecated
public class SynPlatformChangedEvent extends Event {

	public static final String topic = "com/velrator/smc/syn/PlatformChanged";
	public static final String platform = "Platform";
	public static final String smcProject = "Project";

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private SynPlatformChangedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, (Map) properties);
	}
	
	public static void sendEvent(ISMCProject project, IPlatform oldPlatform){
		Event event = createEvent(project, oldPlatform);
		EventAdminUtility.sendEvent(event);
	}

	private static final String smcProjectId = "ProjectId";
	
	private static Event createEvent(ISMCProject project, IPlatform oldPlatform) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The old platform passed in is stored under "Platform", so getPlatform reports the
		// platform from before the change.
		map.put(platform, oldPlatform);
		map.put(smcProject, project);
		// The project's hash code becomes a decimal string, so hash 42 is stored as "42". A null
		// project throws NullPointerException.
		map.put(smcProjectId, ((Integer) project.hashCode()).toString());
		return new SynPlatformChangedEvent(SynPlatformChangedEvent.topic, map);
	}
	
	public IPlatform getPlatform() {
		Object value = super.getProperty(SynPlatformChangedEvent.platform);
		return (IPlatform)value;
	}
	
	public ISMCProject getProject() {
		Object value = super.getProperty(SynPlatformChangedEvent.smcProject);
		return (ISMCProject)value;
	}
	
}
