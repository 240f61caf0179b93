/*
 * Builds and posts an OSGi event announcing a platform change for a project. postEvent gets the
 * property map from createEvent and hands the event to EventAdminUtility.postEvent. getPlatform
 * and getProject read the stored values back by the same key constants.
 */
package com.velrator.smc.ui.page.event;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * <p>Asynchronous event of Platform Changed.
 * 
 *
 */
@Deprecated
public class AsynPlatformChangedEvent extends Event {

	public static final String topic = "com/velrator/smc/asyn/PlatformChanged";
	public static final String platform = "Platform";
	public static final String smcProject = "Project";

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private AsynPlatformChangedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, (Map) properties);
	}
	
	public static void postEvent(ISMCProject project, IPlatform oldPlatform){
		Event event = createEvent(project, oldPlatform);
		EventAdminUtility.postEvent(event);
	}

	private static final String smcProjectId = "ProjectId";
	
	private static Event createEvent(ISMCProject project, IPlatform oldPlatform) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The caller's old platform is stored under the "Platform" key, so getPlatform returns the
		// platform from before the change, not the new one.
		map.put(platform, oldPlatform);
		map.put(smcProject, project);
		// Adds the project's hash code as a decimal string, so hash 42 is stored as "42". A null
		// project throws NullPointerException here.
		map.put(smcProjectId, ((Integer) project.hashCode()).toString());
		return new AsynPlatformChangedEvent(AsynPlatformChangedEvent.topic, map);
	}
	
	public IPlatform getPlatform() {
		Object value = super.getProperty(AsynPlatformChangedEvent.platform);
		return (IPlatform)value;
	}

	public ISMCProject getProject() {
		Object value = super.getProperty(AsynPlatformChangedEvent.smcProject);
		return (ISMCProject)value;
	}
	
}
