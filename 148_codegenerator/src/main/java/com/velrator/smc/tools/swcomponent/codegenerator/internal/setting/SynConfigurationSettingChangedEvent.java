/*
 * Builds an OSGi event on the synchronous configuration-setting-changed topic and hands it to
 * EventAdminUtility.sendEvent. The event carries a project, a configuration and a project id. Only
 * the static sendEvent, through createEvent, constructs instances, and the getters read the
 * properties back by key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.setting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationSettingChangedEvent extends Event {

	public final static String topic = "com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationSettingChanged";
	public final static String relocatedconfiguration = "Configuraiton";
	public final static String smcProject = "Project";
	/**
	 * Key for the project id. It is private, so no getter reads it and listeners see it only as a
	 * raw event property.
	 */
	private static final String smcProjectId = "ProjectId";
	
	private SynConfigurationSettingChangedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}
	
	/**
	 * Uses EventAdminUtility.sendEvent from com.velrator.smc.utility, not the swcomponent utility
	 * used by the asynchronous event.
	 */
	public static void sendEvent(ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project, configuration);
		EventAdminUtility.sendEvent(event);
	}
	
	private static Event createEvent(ISMCProject project, IConfiguration configuration) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynConfigurationSettingChangedEvent.relocatedconfiguration, configuration);
		map.put(SynConfigurationSettingChangedEvent.smcProject, project);
		// This calls hashCode on the project, so the project must be non-null here. The id is
		// stored as a decimal string; for example, a hash of 42 becomes "42".
		Integer projectId = project.hashCode();
		map.put(SynConfigurationSettingChangedEvent.smcProjectId, projectId.toString());
		SynConfigurationSettingChangedEvent event = new SynConfigurationSettingChangedEvent(topic, map);
		return event;
	}
	
	public IConfiguration getConfiguration() {
		return (IConfiguration)this.getProperty(relocatedconfiguration);
	}
	
	public ISMCProject getProject() {
		return (ISMCProject)this.getProperty(smcProject);
	}
}
