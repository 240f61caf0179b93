package com.velrator.smc.devassist.nodes;

import com.velrator.smc.devassist.api.ISMCApiTemplate;

/**
 * Interface of a template node, leaf of the node tree.
 */
public interface ITemplateNode extends IChildNode
{

  /**
   *
   * @return the {@link ISMCApiTemplate} representing this node.
   */
  ISMCApiTemplate getApiTemplate();

}
