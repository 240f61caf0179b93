package com.velrator.smc.devassist.nodes;

import com.velrator.developerassistance.provider.IDapNode;
import com.velrator.smc.devassist.smcproject.ISMCConfigurationProxy;

/**
 * Interface representing a component's configuration.
 */
public interface IConfigurationNode extends IDapNode
{
  /**
   *
   * @return the accessible URI of the manual file.
   */
  String getManualFile();

  /**
   *
   * @return The configuration proxy.
   */
  ISMCConfigurationProxy getConfigurationProxy();

  /**
   * Called internally when user double-click on this node.
   *
   */
  public void doubleClickInternal();
}
