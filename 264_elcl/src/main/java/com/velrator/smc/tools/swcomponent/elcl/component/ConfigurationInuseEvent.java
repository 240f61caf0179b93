/*
 * Event built once per listener call, carrying the configuration whose in-use flag has just
 * changed.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

public class ConfigurationInuseEvent
{
  private ELCLConfiguration configuraiton;

  public ConfigurationInuseEvent(ELCLConfiguration configuraiton)
  {
    this.configuraiton = configuraiton;
  }

  public ELCLConfiguration getConfiguraiton()
  {
    return configuraiton;
  }
}
