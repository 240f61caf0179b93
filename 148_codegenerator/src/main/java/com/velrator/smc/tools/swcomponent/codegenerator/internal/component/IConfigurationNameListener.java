/*
 * Callback receiving a ConfigurationNameEvent with the configuration and its previous name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

public interface IConfigurationNameListener {
	public void nameChanged(ConfigurationNameEvent e);
}
