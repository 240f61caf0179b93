/*
 * Callback interface notified after a configuration's name changes.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

public interface IConfigurationNameListener {

	void nameChanged(ConfigurationNameEvent event);
}
