/*
 * Shows the Azure RTOS download dialog for all devices, and returns true only when the user
 * confirms with OK. After a confirmed download, it refreshes the RTOS registry and the RTOSSource
 * state, then logs each downloaded version under the Azure type with no project.
 */
package com.velrator.smc.rtos.e2studio.download;

import com.velrator.cdt.managedbuild.ui.projectgenerator.rtos.IRtosDownloadUi;
import com.velrator.smc.rtos.e2studio.utility.RtosBigDataSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.tools.github.common.azurertos.AzureRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.rtosdownload.ui.azurertos.AzureRtosDownloadDialog;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides Azure RTOS downloading
 */
public class AzureRtosDownload implements IRtosDownloadUi {

	private static final String DEVICE_ALL = "all"; //$NON-NLS-1$

	@Override
	public boolean open(Shell shell, String device) {
		final IModuleDownloadProvider downloadProvider = new AzureRtosDownloadProvider();
		final AzureRtosDownloadDialog dialog = new AzureRtosDownloadDialog(shell, DEVICE_ALL, downloadProvider);

		if (dialog.open() == IDialogConstants.OK_ID) {
			RTOSManager.reloadRtos();
			// Runs after reloadRtos, so the reinitialized sources are based on the refreshed
			// registry.
			RTOSSource.reinitialize();
			// The cast is valid because the provider was created as an AzureRtosDownloadProvider.
			Collection<String> downloadedVersions = ((AzureRtosDownloadProvider) downloadProvider)
					.getDownloadedVersion();
			downloadedVersions.forEach(version -> RtosBigDataSupportUtility.logRtosBigDataInfo(null, RTOSType.AZURE.toString(),version));
			return true;
		} else {
			return false;
		}
	}

}
