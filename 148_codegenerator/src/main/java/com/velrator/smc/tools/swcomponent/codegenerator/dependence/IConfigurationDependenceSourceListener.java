package com.velrator.smc.tools.swcomponent.codegenerator.dependence;

/**
 * Interface for listening to dependence data changed in IConfigurationDependenceSource
 * 
 * @see ConfigurationDependenceSourceEvent
 */
public interface IConfigurationDependenceSourceListener {
	/**
	 * Receives an Added or Removed event naming the source and the affected capabilities and
	 * requirements.
	 */
	void dependenceChanged(ConfigurationDependenceSourceEvent event);
}
