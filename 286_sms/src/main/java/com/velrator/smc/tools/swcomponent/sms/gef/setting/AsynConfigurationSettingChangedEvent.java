/*
 * Wraps a configuration setting change as an OSGi event on a fixed topic and posts it through
 * EventAdminUtility. postEvent is the only way to build one: it packs the project and
 * configuration into the property map under the constant keys, and the getters read them back with
 * casts.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynConfigurationSettingChangedEvent extends Event {

	public static final String topic = "com/velrator/smc/swcomponent/sms/asyn/ConfigurationSettingChanged"; //$NON-NLS-1$

	/**
	 * The put and the getter both use this key exactly as written, so any change must apply to
	 * both.
	 */
	public static final String relocatedconfiguration = "Configuraiton"; //$NON-NLS-1$

	public static final String smcProject = "Project"; //$NON-NLS-1$

	private AsynConfigurationSettingChangedEvent(String topic, Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void postEvent(ISMCProject project, IConfiguration configuration) {
		Event event = createEvent(project, configuration);
		EventAdminUtility.postEvent(event);
	}

	private static Event createEvent(ISMCProject project, IConfiguration configuration) {
		Map<String, Object> properties = new HashMap<String, Object>();

		properties.put(relocatedconfiguration, configuration);
		properties.put(smcProject, project);

		return new AsynConfigurationSettingChangedEvent(topic, properties);
	}

	public IConfiguration getConfiguration() {
		return (IConfiguration) getProperty(relocatedconfiguration);
	}

	public ISMCProject getProject() {
		return (ISMCProject) getProperty(smcProject);
	}

}
