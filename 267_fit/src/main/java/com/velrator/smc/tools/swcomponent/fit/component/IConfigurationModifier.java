package com.velrator.smc.tools.swcomponent.fit.component;

/**
 * Interface for hard-coded modifications injected into a configuration
 */
public interface IConfigurationModifier
{
	/**
	 * Called once per configuration for each modifier whose device family matches.
	 */
	public void injectModifications(FitConfiguration configuration);
}
