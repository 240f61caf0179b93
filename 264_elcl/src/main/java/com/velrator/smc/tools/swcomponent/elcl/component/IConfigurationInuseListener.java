package com.velrator.smc.tools.swcomponent.elcl.component;

/**
 * 
 * Configuration InuseListener (Event)
 * 
 * to change inuse status configuration.
 *
 */
public interface IConfigurationInuseListener {

  /**
   * Called when a configuration's in-use state changes.
   */
  void inuseChanged(ConfigurationInuseEvent configurationInuseEvent);
}
