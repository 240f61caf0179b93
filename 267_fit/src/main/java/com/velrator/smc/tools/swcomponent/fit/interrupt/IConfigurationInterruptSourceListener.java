package com.velrator.smc.tools.swcomponent.fit.interrupt;

/**
 * It has a single method, so listeners can be given as lambdas.
 */
@FunctionalInterface
public interface IConfigurationInterruptSourceListener {
	/**
	 * An interrupt binding of a configuration has changed.
	 *
	 * @param event
	 */
	void interruptBindingChanged(ConfigurationInterruptSourceEvent event);
}
