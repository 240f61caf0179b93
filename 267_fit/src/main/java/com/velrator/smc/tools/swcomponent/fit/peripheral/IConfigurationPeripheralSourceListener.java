/*
 * Callback for added or removed bindings of a configuration peripheral source.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

public interface IConfigurationPeripheralSourceListener {
	
	public void peripheralBindingChanged(ConfigurationPeripheralSourceEvent event);
	
}
