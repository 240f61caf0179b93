/*
 * Callback interface notified after a configuration's in-use flag changes.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

public interface IConfigurationInuseListener {

	void inuseChanged(ConfigurationInuseEvent event);

}
