/*
 * A tree node for one component configuration. It holds the configuration proxy, the manual file
 * location and the node's position index. Double-clicking it brings the assist browser view to the
 * front and loads that manual.
 */
package com.velrator.smc.devassist.nodes;

import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;
import com.velrator.smc.devassist.GUIManager;
import com.velrator.smc.devassist.smcproject.ISMCConfigurationProxy;
import com.velrator.smc.devassist.ui.view.AssistBrowser;

public class ConfigurationNode extends AbstractNode implements IConfigurationNode
{
  private static final int CONFIGURATION_NODE_BASE = 0;

  /** The URL path of the manual file. */
  private String manualFile;

  /** The configuration proxy. */
  private ISMCConfigurationProxy configurationProxy;

  /** This configuration's index in the list of all components. */
  private int index;

  /**
   *
   * @param provider
   * @param configurationProxy
   * @param manualFile
   * @param index
   */
  public ConfigurationNode( IDeveloperAssistanceProvider provider, ISMCConfigurationProxy configurationProxy, String manualFile, int index )
  {
    super( provider );
    this.configurationProxy = configurationProxy;
    this.manualFile = manualFile;
    this.index = index;
  }

  /**
   * With a base of zero the sort category is just the index, so the configuration at index 3 sorts
   * with category 3.
   */
  public int getSortCategory()
  {
    return CONFIGURATION_NODE_BASE + index;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.velrator.smc.devassist.nodes.IConfigurationNode#getManualFile()
   */
  @Override
  public String getManualFile()
  {
    return manualFile;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.velrator.smc.devassist.nodes.IConfigurationNode#getConfigurationProxy()
   */
  @Override
  public ISMCConfigurationProxy getConfigurationProxy()
  {
    return configurationProxy;
  }

  @Override
  public void doubleClickInternal()
  {
    // The view is shown and activated first so that the lookup below finds it; if no matching view
    // reference exists on the active page, the browser stays null and nothing is loaded.
    GUIManager.showAssistBrowserView( true );
    AssistBrowser browser = GUIManager.getAssistBrowserView();
    if( browser != null )
    {
      // Passes true, whereas a function node passes false and then sets an anchor.
      browser.setManualText( getManualFile(), true );
    }
  }
}
