package com.velrator.smc.devassist.nodes;

import com.velrator.developerassistance.provider.AbstractDapNode;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;

/**
 * Abstract implementation of the {@link IDapNode}.
 */
abstract class AbstractNode extends AbstractDapNode
{
  /** The provider of this node. */
  private IDeveloperAssistanceProvider provider;

  /**
   * Constructor.
   *
   * @param provider
   *          the provider of this node.
   */
  public AbstractNode( IDeveloperAssistanceProvider provider )
  {
    // The provider is kept only for getProvider. Nothing here checks it for null.
    this.provider = provider;
  }

  /**
   * @return the provider of this node.
   */
  public IDeveloperAssistanceProvider getProvider()
  {
    return provider;
  }
}
