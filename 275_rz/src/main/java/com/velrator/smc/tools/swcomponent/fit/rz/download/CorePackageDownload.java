/*
 * Runs the RZ core package download. Once the region and account settings are confirmed, it opens
 * the download dialog for the given device and reinitializes the component sources if the dialog
 * is accepted. The returned flag tells the caller whether the component set may have changed.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.download;

import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwComponentDownloadLinkProvider;
import com.velrator.tools.corepackagedownload.e2studio.download.E2StudioCorePackageDownloadProvider;
import com.velrator.tools.corepackagedownload.ui.dialogs.CorePackageDownloadDialog;
import com.velrator.tools.smartbrowser.SBCoreException;
import com.velrator.tools.smartbrowser.support.FitSupport;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CorePackageDownload implements ISwComponentDownloadLinkProvider {

	@Override
	public boolean downloadModule(String family, String device) {
		if (!"RZ".equals(family)) {
			return false;
		}

		try {
			FitSupport support = new FitSupport();
			// Declining either prompt returns false before any dialog opens; an SBCoreException
			// from the prompts is logged and also returns false.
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

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		E2StudioCorePackageDownloadProvider corePackDownloadProvider = new E2StudioCorePackageDownloadProvider(family);
		CorePackageDownloadDialog corePackageDownloadDialog = new CorePackageDownloadDialog(shell, device,
				corePackDownloadProvider);
		boolean result = false;
		// Only an OK close counts as a change. Cancelling leaves the sources untouched and returns
		// false.
		if (corePackageDownloadDialog.open() == Window.OK) {
			SourceInitialier.reinitialize();
			result = true;
		}
		return result;
	}

}
