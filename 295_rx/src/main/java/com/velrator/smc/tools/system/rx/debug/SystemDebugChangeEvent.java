/*
 * OSGi event published on TOPIC that carries a project under SMC_PROJECT and the project's hash
 * code as text under PROJECT_ID. postEvent builds the event and hands it to the EventAdmin
 * obtained from BundleUtils, and getProject reads the project back out of the event.
 */
package com.velrator.smc.tools.system.rx.debug;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rx.BundleUtils;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

/**
 * Event posted when the debug-related settings of a project change.
 */
public class SystemDebugChangeEvent extends Event {
  public static final String TOPIC = "com/velrator/smc/system/rx/asyn/SystemDebugChange";

  public static final String SMC_PROJECT = "SmcProject";
  public static final String PROJECT_ID = "ProjectId";

  public SystemDebugChangeEvent(String topic, Map<String, ?> properties) {
    super(topic, properties);
  }

  /**
   * EventAdmin.postEvent delivers the event asynchronously, so handlers may run after this method
   * returns.
   */
  public static void postEvent(ISMCProject smcProject) {
    Event event = createEvent(smcProject);
    getEventAdmin().postEvent(event);
  }

  private static Event createEvent(ISMCProject smcProject) {
    Map<String, Object> properties = new HashMap<String, Object>();
    properties.put(SMC_PROJECT, smcProject);
    // Stored as the decimal string of the project's hashCode.
    properties.put(PROJECT_ID, String.valueOf(smcProject.hashCode()));

    return new SystemDebugChangeEvent(TOPIC, properties);
  }

  private static EventAdmin getEventAdmin() {
    return BundleUtils.getEventAdmin();
  }

  /**
   * Casts the property stored under SMC_PROJECT back to ISMCProject.
   */
  public ISMCProject getProject() {
    return (ISMCProject) getProperty(SMC_PROJECT);
  }
}
