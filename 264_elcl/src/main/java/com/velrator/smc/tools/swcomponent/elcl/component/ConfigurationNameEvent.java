/*
 * Event passed to name listeners after a rename. The configuration already holds the new name, and
 * the event keeps the name it had before.
 */
package com.velrator.smc.tools.swcomponent.elcl.component;

public class ConfigurationNameEvent
{
  private ELCLConfiguration configuraiton;

  private String oldName;

  public ConfigurationNameEvent(ELCLConfiguration configuraiton, String oldName)
  {
    this.oldName = oldName;
    this.configuraiton = configuraiton;
  }

  public ELCLConfiguration getConfiguraiton()
  {
    return configuraiton;
  }

  public String getOldName()
  {
    return oldName;
  }

}
