/*
 * Download-link hook: for the "RL78" family it opens the download dialog for the given device,
 * using a provider bound to the fixed catalog address. It refreshes the ELCL components when the
 * dialog ends with OK.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.smc.tools.swcomponent.pfg.component.PFGComponent;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwELCLDownloadLinkProvider;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class ModulesDownload
  implements ISwELCLDownloadLinkProvider
{
  public static final String path = "https://tool-support.vendor.example/SmartConfigurator/RL78/G2x/elcl-new-module-packages.json";

  public boolean downloadModule(String family, String device)
  {
    // Any other family returns false and opens no dialog.
    if (!"RL78".equals(family))
    {
      return false;
    }
    ModuleDownloadDialog dialog = new ModuleDownloadDialog(
        Display.getCurrent().getActiveShell(), 
        device, new ModuleDownloadProvider(path),"ELCL");
    // The dialog returns OK after every download attempt, including one whose error was only
    // logged.
    if (dialog.open() == Window.OK) {
      PFGComponent.refreshELCLCompoments();
    }
    return true;
  }
}
