/*
 * OSGi Event carrying a configuration and its project under fixed property keys. sendEvent builds
 * one on the fixed topic and hands it to EventAdminUtility, and the getters read the two objects
 * back.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

/**
 * Synchronize the CONFIGURATION SETTING Event. </br>
 *
 *
 */
public class SynConfigurationSettingChangedEvent extends Event {

	public static final String topic =
			"com/velrator/smc/swcomponent/sms/syn/ConfigurationSettingChanged";

	/**
	 * Property keys for the configuration and the project; receivers read them through
	 * getConfiguration and getProject.
	 */
	public static final String relocatedconfiguration = "Configuraiton";
	public static final String smcProject = "Project";

	/**
	 * Holds the project's hashCode as a decimal string; for example, hashCode 42 is stored as
	 * "42".
	 */
	private static final String smcProjectId = "ProjectId";

	public SynConfigurationSettingChangedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, properties);
	}

	/**
	 * The EventManager sends the target event to notify the configuration is
	 * changed.</br>
	 *
	 * @param project
	 *            the SMCProject
	 *
	 * @param configuration
	 *            the ConfigurationSetting
	 *
	 */
	public static void sendEvent(
			ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project, configuration);
		EventAdminUtility.sendEvent(event);
	}

	private static Event createEvent(
			ISMCProject project, IConfiguration configuration) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(relocatedconfiguration, configuration);
		map.put(smcProject, project);

		Integer projectId = project.hashCode();
		map.put(smcProjectId, projectId.toString());

		return new SynConfigurationSettingChangedEvent(topic, map);
	}

	public IConfiguration getConfiguration() {
		// Casts the stored property, and returns null when the key is absent.
		return (IConfiguration) getProperty(relocatedconfiguration);
	}

	public ISMCProject getProject() {
		return (ISMCProject) getProperty(smcProject);
	}
}
