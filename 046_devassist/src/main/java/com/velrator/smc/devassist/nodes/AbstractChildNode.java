package com.velrator.smc.devassist.nodes;

import com.velrator.developerassistance.provider.IDapNode;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;

/**
 * Abstract common implementation of the {@link IChildNode} interface.
 */
abstract class AbstractChildNode extends AbstractNode implements IChildNode
{
  /** The parent node. */
  private IDapNode parent;

  /**
   * Constructor.
   *
   * @param parent
   * @param provider
   */
  public AbstractChildNode( IDapNode parent, IDeveloperAssistanceProvider provider )
  {
    super( provider );
    // The parent is stored as given and may be null. FunctionNode checks it before use.
    this.parent = parent;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.velrator.smc.devassist.nodes.IChildNode#getParent()
   */
  @Override
  public IDapNode getParent()
  {
    return parent;
  }
}
