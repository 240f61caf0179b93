/*
 * Wraps a project in an OSGi event on a fixed topic and posts it through the EventAdmin obtained
 * from BundleUtils, so listeners learn that the project's clock debug settings may have changed.
 * Receivers recover the project with getProject, which reads back the property stored by
 * createEvent.
 */
package com.velrator.smc.rx.clocks.debug;

import com.velrator.smc.rx.clocks.utils.BundleUtils;
import com.velrator.smc.service.project.ISMCProject;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

public class ClockDebugChangeEvent extends Event {

	public static final String TOPIC = "com/velrator/smc/clocks/rx/asyn/ClockDebugChange";

	public static final String SMC_PROJECT = "SmcProject";

	public static final String PROJECT_ID = "ProjectId";

	public ClockDebugChangeEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void postEvent(ISMCProject smcProject) {
		Event event = createEvent(smcProject);
		EventAdmin eventAdmin = getEventAdmin();
		// EventAdmin.postEvent delivers asynchronously, so this returns before any handler runs.
		eventAdmin.postEvent(event);
	}

	private static Event createEvent(ISMCProject smcProject) {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(SMC_PROJECT, smcProject);
		// The id is the project's hashCode as text, so events for the same project object carry
		// equal ids. smcProject must not be null here.
		properties.put(PROJECT_ID, String.valueOf(smcProject.hashCode()));
		Event event = new ClockDebugChangeEvent(TOPIC, properties);
		return event;
	}

	private static EventAdmin getEventAdmin() {
		return BundleUtils.getEventAdmin();
	}

	/**
	 * The cast holds for events built by createEvent. An event built through the public
	 * constructor without this property yields null.
	 */
	public ISMCProject getProject() {
		return (ISMCProject) getProperty(SMC_PROJECT);
	}

}
