/*
 * A tree node for one API function under a parent node. Double-clicking it opens the assist
 * browser, loads the manual of the parent configuration and scrolls to this function's anchor in
 * it.
 */
package com.velrator.smc.devassist.nodes;

import com.velrator.developerassistance.provider.IDapNode;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;
import com.velrator.smc.devassist.GUIManager;
import com.velrator.smc.devassist.api.ISMCApiFunction;
import com.velrator.smc.devassist.ui.view.AssistBrowser;

public class FunctionNode extends AbstractChildNode implements IFunctionNode
{
  private static final int FUNCTION_NODE_BASE = 0;

  /** The API function. */
  private ISMCApiFunction apiFunction;

  /** This node's index amongst existing functions in its parent node. */
  private int index;

  /**
   * Constructor.
   *
   * @param apiFunction
   * @param parent
   * @param provider
   * @param index
   */
  public FunctionNode( ISMCApiFunction apiFunction, IDapNode parent, IDeveloperAssistanceProvider provider, int index )
  {
    super( parent, provider );
    this.apiFunction = apiFunction;
    this.index = index;
  }

  /**
   * The base is zero, so the category equals the node's index among its sibling functions, for
   * example 2 for the third function.
   */
  public int getSortCategory()
  {
    return FUNCTION_NODE_BASE + index;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.velrator.smc.devassist.nodes.IFunctionNode#getApiFunction()
   */
  @Override
  public ISMCApiFunction getApiFunction()
  {
    return apiFunction;
  }

  @Override
  public void doubleClickInternal()
  {
    GUIManager.showAssistBrowserView( true );
    AssistBrowser browser = GUIManager.getAssistBrowserView();
    if( browser != null )
    {
      IDapNode parentNode = getParent();
      // The manual file belongs to the configuration, not the function, so a function whose parent
      // is any other node type opens the view without loading anything.
      if( parentNode != null && parentNode instanceof IConfigurationNode )
      {
        IConfigurationNode configurationNode = (IConfigurationNode)parentNode;
        browser.setManualText( configurationNode.getManualFile(), false );
        // The anchor is set after the manual text, so it refers to the page that was just loaded.
        browser.setAnchor( getApiFunction().getAnchor() );
      }
    }
  }
}
