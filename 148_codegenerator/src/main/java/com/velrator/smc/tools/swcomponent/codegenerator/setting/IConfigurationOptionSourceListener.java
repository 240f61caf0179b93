/*
 * Receives added or removed option events from a configuration option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IConfigurationOptionSourceListener {
	public void optionChanged(ConfigurationOptionSourceEvent event);
}
