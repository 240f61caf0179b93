/*
 * Builds an OSGi event carrying a project, its previous platform, a list of reporters and a
 * memento, and dispatches it through EventAdminUtility.sendEvent. createEvent stores each value
 * under a public key constant. The typed getters read them back with casts, so a handler gets the
 * same objects the sender passed.
 */
package com.velrator.smc.ui.page.event;

import com.velrator.smc.report.IReporter;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * <p>Synchronous event of platform Loading.
 *
 *
 */
@Deprecated
public class SynPlatformLoadingEvent extends Event {

	public static final String topic = "com/velrator/smc/syn/PlatformLoading";
	public static final String platform = "Platform";
	public static final String reporters = "Reporters";
	public static final String smcProject = "Project";
	/**
	 * This key is lower-case "memento", while the releasing event uses "Memento", so generic
	 * readers must use each class's own constant.
	 */
	public static final String memento = "memento";

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private SynPlatformLoadingEvent(String topic,
			Map<String, ?> properties) {
		super(topic, (Map) properties);
	}
	
	public static void sendEvent(ISMCProject project, IPlatform oldPlatform, List<IReporter> reporters, Memento memento) {
		Event event = createEvent(project, oldPlatform, reporters, memento);
		EventAdminUtility.sendEvent(event);
	}

	private static final String smcProjectId = "ProjectId";

	@SuppressWarnings("deprecation")
	private static Event createEvent(ISMCProject project, IPlatform oldPlatform, List<IReporter> reporters, Memento memento) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The old platform argument is stored under "Platform", so getPlatform on this event
		// returns the platform being replaced.
		map.put(platform, oldPlatform);
		map.put(SynPlatformLoadingEvent.reporters, reporters);
		map.put(smcProject, project);
		map.put(SynPlatformLoadingEvent.memento, memento);
		// Adds the project's hash code as a decimal string, so hash 42 becomes "42". A null
		// project throws NullPointerException.
		map.put(smcProjectId, ((Integer) project.hashCode()).toString());
		return new SynPlatformLoadingEvent(SynPlatformLoadingEvent.topic, map);
	}
	
	public IPlatform getPlatform() {
		Object value = super.getProperty(SynPlatformLoadingEvent.platform);
		return (IPlatform)value;
	}
	
	/**
	 * The list's element type is erased at runtime, so the cast cannot check it. A list holding
	 * other element types fails only when its elements are used.
	 */
	@SuppressWarnings("unchecked")
	public List<IReporter> getReporters() {
		return (List<IReporter>)super.getProperty(SynPlatformLoadingEvent.reporters);
	}
	
	public ISMCProject getProject() {
		ISMCProject project = (ISMCProject) super.getProperty(SynPlatformLoadingEvent.smcProject);
		return project;
	}
	
	public Memento getMemento(){
		return (Memento)super.getProperty(SynPlatformLoadingEvent.memento);
	}
}
