package com.velrator.smc.tools.swcomponent.fit.pin;

/**
 * IConfigurationPinSourceListener listens for "change" in configuration's pin source and
 * forwards an appropriate ConfigurationPinSourceEvent
 *
 */
public interface IConfigurationPinSourceListener {

	/**
	 * Receives one event that carries either added or removed bindings.
	 */
	void pinBindingChanged(ConfigurationPinSourceEvent event);

}
