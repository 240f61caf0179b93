package com.velrator.smc.tools.swcomponent.pfg.component;

/**
 * Notified with an event carrying the affected configuration.
 */
public interface IConfigurationInuseListener {
	/**
	 * indicate it is in use of an event
	 * @param event
	 */
	void inuseChanged(ConfigurationInuseEvent event);
}
