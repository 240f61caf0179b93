/*
 * Builds an OSGi event on the asynchronous configuration-setting-changed topic and hands it to
 * EventAdminUtility.postEvent. The event carries a project and a configuration as properties. The
 * constructor is private, so the static postEvent, through createEvent, is the only way to make
 * one. The two getters read the properties back by key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.setting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationSettingChangedEvent extends Event {

	public final static String topic = "com/velrator/smc/swcomponent/codegenerator/asyn/ConfigurationSettingChanged";
	/**
	 * Property key for the configuration. The synchronous event class uses the same string.
	 */
	public final static String relocatedconfiguration = "Configuraiton";
	public final static String smcProject = "Project";
	
	private AsynConfigurationSettingChangedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	public static void postEvent(ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project, configuration);
		EventAdminUtility.postEvent(event);
	}
	
	private static Event createEvent(ISMCProject project, IConfiguration configuration) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(AsynConfigurationSettingChangedEvent.relocatedconfiguration, configuration);
		map.put(AsynConfigurationSettingChangedEvent.smcProject, project);
		AsynConfigurationSettingChangedEvent event = new AsynConfigurationSettingChangedEvent(topic, map);
		return event;
	}
	
	public IConfiguration getConfiguration() {
		// Returns null if the property is absent. A value of another type throws
		// ClassCastException.
		return (IConfiguration)this.getProperty(relocatedconfiguration);
	}
	
	public ISMCProject getProject() {
		return (ISMCProject)this.getProperty(smcProject);
	}
}
