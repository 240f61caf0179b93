package com.velrator.smc.devassist.nodes;

import com.velrator.developerassistance.provider.IDapNode;

/**
 * Interface of a child node.
 */
public interface IChildNode extends IDapNode
{

  /**
   *
   * @return The node's parent
   */
  IDapNode getParent();

}
