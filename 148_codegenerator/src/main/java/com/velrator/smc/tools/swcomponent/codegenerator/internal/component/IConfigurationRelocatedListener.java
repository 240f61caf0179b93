/*
 * Callback receiving a ConfigurationRelocatedEvent with the configuration and its former
 * Allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

public interface IConfigurationRelocatedListener {
	public void relocated(ConfigurationRelocatedEvent e);
}
