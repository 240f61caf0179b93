package com.velrator.smc.devassist.nodes;

import com.velrator.smc.devassist.api.ISMCApiFunction;

/**
 * Interface of a function node.
 */
public interface IFunctionNode extends IChildNode
{

  /**
   *
   * @return the {@link ISMCApiFunction} representing this node.
   */
  ISMCApiFunction getApiFunction();

  /**
   * Called internally when user double-click on this node.
   * 
   */
  public void doubleClickInternal();
}
