package com.velrator.smc.tools.swcomponent.elcl.component;

/**
 * 
 * Configuration Name Listener (Event)
 * 
 * to change name status configuration.
 *
 */
public interface IConfigurationNameListener {

  /**
   * Called when a configuration's name changes.
   */
  void nameChanged(ConfigurationNameEvent nameChangeEvent);

}
