package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.download;

import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwGenericDownloadLinkProvider;
import com.velrator.tools.fitdownload.ui.dialogs.GenericDownloadDialog;
import com.velrator.tools.smartbrowser.SBCoreException;
import com.velrator.tools.smartbrowser.support.FitSupport;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the generic module download dialog, but only for the ASSP_RISCV family.
 */
public class GenericDownload implements ISwGenericDownloadLinkProvider {

	/**
	 * Returns true only when the dialog closes with OK. Other families, cancelled prompts and
	 * prompt errors return false.
	 */
	public boolean downloadModule(String deviceGroup, String deviceName) {
		if (!"ASSP_RISCV".equals(deviceGroup)) { //$NON-NLS-1$
			return false;
		}
		try {
			final FitSupport fitSupport = new FitSupport();

			/*
			 * if don't have region setting, or there is region setting but
			 * cancel it, then don't show myrenesas dialog directly return;
			 */
			if (!fitSupport.promptRegionSetting(Display.getCurrent().getActiveShell())) {
				return false;
			}

			/*
			 * if don't have myrenesas setting, or there is myrenesas setting
			 * but cancel it, then don't show generic middleware dialog
			 * directly return;
			 */
			if (!fitSupport.promptMyVelratorSetting(Display.getCurrent().getActiveShell())) {
				return false;
			}
		} catch (SBCoreException e) {
			BundleUtils.logException(null, e);
			return false;
		}

		// The prompts use the display's active shell, while the dialog is parented to the active
		// workbench window.
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		E2StudioGenericDownloadProvider provider = new E2StudioGenericDownloadProvider();
		GenericDownloadDialog dialog = new GenericDownloadDialog(shell, deviceName, provider);
		dialog.setFamilyName(deviceGroup);
		boolean isSuccessful = false;
		if (dialog.open() == org.eclipse.jface.window.Window.OK) {
			// SourceInitialier is reinitialized only after a successful dialog.
			SourceInitialier.reinitialize();
			isSuccessful = true;
		}
		return isSuccessful;
	}

}
