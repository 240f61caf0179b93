/*
 * Wraps a configuration and its project in an OSGi Event under a fixed topic. sendEvent builds the
 * property map and hands the event to EventAdminUtility, and the two getters read the values back
 * by key.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynConfigurationInputChangedEvent extends Event {
	public final static String topic = "com/velrator/smc/swcomponent/sms/syn/ConfigurationInputChanged";
	
	/**
	 * These are the property keys. The getters cast whatever is stored under them, so an event
	 * built elsewhere with other value types makes them throw ClassCastException.
	 */
	final public static String relocatedconfiguration = "Configuraiton";
	final public static String smcProject = "Project";
	
	public SynConfigurationInputChangedEvent(String topic,
			Map<String, ?> properties) {
		super(topic, properties);
	}

	public static void sendEvent( ISMCProject smcProject, IConfiguration configuration ){
		Event event = createEvent(smcProject, configuration);
		EventAdminUtility.sendEvent(event);
	}

	private static Event createEvent(ISMCProject smcProject, IConfiguration configuration) {
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SynConfigurationInputChangedEvent.relocatedconfiguration, configuration);
		map.put(SynConfigurationInputChangedEvent.smcProject, smcProject);
		return new SynConfigurationInputChangedEvent(SynConfigurationInputChangedEvent.topic, map);	
	}
	
	public IConfiguration getConfiguration(){
		// getProperty yields null when the key is absent, so this getter then returns null.
		return (IConfiguration) this.getProperty(SynConfigurationInputChangedEvent.relocatedconfiguration);
	}
	
	public ISMCProject getProject(){
		return (ISMCProject) this.getProperty(SynConfigurationInputChangedEvent.smcProject);
	}
}
