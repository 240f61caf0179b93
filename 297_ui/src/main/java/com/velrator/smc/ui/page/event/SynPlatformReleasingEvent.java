/*
 * Builds an OSGi event carrying a project, a new platform and a memento, and dispatches it through
 * EventAdminUtility.sendEvent. Properties go in under public key constants, and the typed getters
 * cast them back.
 */
package com.velrator.smc.ui.page.event;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * <p>Synchronous event of platform Releasing.
 * 
 *
 */
@Deprecated
public class SynPlatformReleasingEvent extends Event {

	public static final String topic = "com/velrator/smc/syn/PlatformReleasing";
	public static final String platform = "Platform";
	public static final String smcProject = "Project";
	/**
	 * The capitalised "Memento" differs from the loading event's "memento" key, so readers must
	 * use this class's constant.
	 */
	public static final String memento = "Memento";

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private SynPlatformReleasingEvent(String topic,
			Map<String, ?> properties) {
		super(topic, (Map) properties);
	}
	
	public static void sendEvent(ISMCProject project, IPlatform newPlatform, Memento memento) {
		Event event = createEvent(project, newPlatform, memento);
		EventAdminUtility.sendEvent(event);
	}

	private static final String smcProjectId = "ProjectId";
	
	private static Event createEvent(ISMCProject project, IPlatform newPlatform, Memento memento) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Unlike the other platform events, this one stores the new platform under "Platform", so
		// getPlatform returns the incoming platform.
		map.put(platform, newPlatform);
		map.put(smcProject, project);
		map.put(SynPlatformReleasingEvent.memento, memento);
		// The project's hash code is stored as a decimal string, so hash 42 becomes "42". A null
		// project throws NullPointerException.
		map.put(smcProjectId, ((Integer) project.hashCode()).toString());
		return new SynPlatformReleasingEvent(SynPlatformReleasingEvent.topic, map);
	}
	
	public IPlatform getPlatform() {
		Object value = super.getProperty(SynPlatformReleasingEvent.platform);
		return (IPlatform)value;
	}
	
	public ISMCProject getProject() {
		Object value = super.getProperty(SynPlatformReleasingEvent.smcProject);
		return (ISMCProject)value;
	}
	
	public Memento getMemento(){
		return (Memento)super.getProperty(SynPlatformReleasingEvent.memento);
	}
	
}
