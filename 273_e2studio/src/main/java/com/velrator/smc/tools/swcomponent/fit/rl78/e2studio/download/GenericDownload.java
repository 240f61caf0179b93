/*
 * Handles the generic-module download link for RL78 devices. It first runs the region prompt and
 * then the account prompt; if either is declined or throws, it returns false. It then opens a
 * GenericDownloadDialog backed by E2StudioGenericDownloadProvider for the given device. Only when
 * the dialog closes with OK does it reinitialize the source initializer and return true.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.download;

import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.rl78.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwGenericDownloadLinkProvider;
import com.velrator.tools.fitdownload.ui.dialogs.GenericDownloadDialog;
import com.velrator.tools.smartbrowser.SBCoreException;
import com.velrator.tools.smartbrowser.support.FitSupport;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class GenericDownload implements ISwGenericDownloadLinkProvider{

    public GenericDownload() {
    }

    @Override
    public boolean downloadModule(String family, String device) {
    	// Any family other than exactly "RL78" returns false before any prompt is shown.
    	if(!family.equals("RL78")) {
    		return false;
    	}
        try {
            FitSupport support = new FitSupport();
            // Both prompts use the display's active shell; a false result from either one ends the
            // flow, and an SBCoreException is logged and also yields false.
            if (!support.promptRegionSetting(Display.getCurrent().getActiveShell())) {
                return false;
            }
            if (!support.promptMyVelratorSetting(Display.getCurrent().getActiveShell())) {
                return false;
            }
        } catch (SBCoreException e) {
            BundleUtils.logException(e);
            return false;
        }

        // The dialog is parented to the active workbench window's shell rather than to the
        // display's active shell used by the prompts.
        Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        GenericDownloadDialog dialog = new GenericDownloadDialog(parent, device, new E2StudioGenericDownloadProvider());
        boolean result = false;

        if (dialog.open() == Window.OK) {
            // SourceInitialier is reinitialized only on OK; a cancelled dialog leaves it untouched
            // and returns false.
            SourceInitialier.reinitialize();
            result = true;
        }
        return result;

    }
}
