/*
 * Opens the FreeRTOS LTS download dialog for all devices, with a revision filter holding one
 * relative configuration file path. On OK, it reloads the RTOS registry and reinitializes
 * RTOSSource, then logs each downloaded version under the FREERTOSLTS type with no project. It
 * returns false without side effects when the dialog is cancelled.
 */
package com.velrator.smc.rtos.e2studio.download;

import com.velrator.cdt.managedbuild.ui.projectgenerator.rtos.IRtosDownloadUi;
import com.velrator.smc.rtos.e2studio.utility.RtosBigDataSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosLtsDownloadDialog;
import com.velrator.tools.github.freertos.download.FreeRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides FreeRTOS LTS downloading
 */
public class FreeRtosLTSDownload implements IRtosDownloadUi {

	private static final String DEVICE_ALL = "all";
	/**
	 * Relative path given to the dialog as its only revision filter entry.
	 */
	private static final String RELATIVE_FREERTOS_XML_FILE_PATH = "Configuration/freertos.xml";

	@Override
	public boolean open(@NonNull Shell shell, @NonNull String device) {
		final IModuleDownloadProvider downloadProvider = new FreeRtosDownloadProvider("FreeRTOSLTS");
		final FreeRtosLtsDownloadDialog dialog = new FreeRtosLtsDownloadDialog(shell, DEVICE_ALL, downloadProvider);

		dialog.addFreeRtosType("FreeRTOSLTS");
		// Unlike the Amazon download, the filter here is a collection of paths rather than a
		// compiled regex.
		Collection<String> filterPattern = new ArrayList<String>();
		filterPattern.add(RELATIVE_FREERTOS_XML_FILE_PATH);
		dialog.setRevisionFilter(filterPattern);

		if (dialog.open() == IDialogConstants.OK_ID)
		{
			// The registry must be reloaded before reinitializing RTOSSource and reading versions,
			// so the new downloads are visible.
			RTOSManager.reloadRtos();
			RTOSSource.reinitialize();
			
			// The cast holds because the provider was constructed as a FreeRtosDownloadProvider.
			Collection<String> downloadedVersions = ((FreeRtosDownloadProvider) downloadProvider)
					.getDownloadedVersion();
			downloadedVersions.forEach(version -> RtosBigDataSupportUtility.logRtosBigDataInfo(null,
					RTOSType.FREERTOSLTS.toString(), version));
			return true;
		} else {
			return false;
		}
	}

}
