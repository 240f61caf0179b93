/*
 * Callback receiving a ConfigurationInuseEvent, from which implementers get the affected
 * Configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

public interface IConfigurationInuseListener {
	public void inuseChanged(ConfigurationInuseEvent e);
}
