/*
 * Opens a download dialog for the AmazonFreeRTOS type and, for a specific device, limits the
 * offered revisions with a filter built from the device family. During the download,
 * FreeRtosDownloadContentFilter drops version-specific removed paths. After the user confirms, the
 * RTOS registry is reloaded so the new versions can be found. Each downloaded version is then
 * looked up and logged, and the matching RTOS entries are passed on to prune unnecessary sources.
 */
package com.velrator.smc.rtos.e2studio.download;

import com.velrator.cdt.managedbuild.ui.projectgenerator.rtos.IRtosDownloadUi;
import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.smc.rtos.e2studio.utility.PGSupportUtility;
import com.velrator.smc.rtos.e2studio.utility.RtosBigDataSupportUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.tools.freertosdownload.ui.dialogs.FreeRtosDownloadDialog;
import com.velrator.tools.github.freertos.download.FreeRtosDownloadProvider;
import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides Amazon FreeRTOS downloading.
 */
public class AmazonFreeRtosDownload implements IRtosDownloadUi {

	/**
	 * Passed to the dialog in place of a device, and also treated as "no device filter" when
	 * received as the device argument.
	 */
	private static final String DEVICE_ALL = "all"; //$NON-NLS-1$
	/**
	 * The revision filter text is a hyphen followed by the lowercased device family; a family
	 * "Ab1" gives "-ab1".
	 */
	private static final String DEVICE_REVISION_PATTERN = "-%s"; //$NON-NLS-1$

	@Override
	public boolean open(Shell shell, String device) {

		final IModuleDownloadProvider downloadProvider = new FreeRtosDownloadProvider("AmazonFreeRTOS"); //$NON-NLS-1$
		downloadProvider.setContentFilter(new FreeRtosDownloadContentFilter());

		final FreeRtosDownloadDialog dialog = new FreeRtosDownloadDialog(shell, DEVICE_ALL, downloadProvider);
		dialog.addFreeRtosType("AmazonFreeRTOS"); //$NON-NLS-1$
		// The device must be non-null, because isEmpty is called on it; an empty device or "all"
		// leaves revisions unfiltered.
		if (!device.isEmpty() && !DEVICE_ALL.equals(device)) {
			String deviceRevisionSubstring = getDeviceRevisionSubstring(device);
			// Pattern.quote makes characters in the family match literally rather than as regex
			// syntax.
			String deviceRevisionRegex = Pattern.quote(String.format(DEVICE_REVISION_PATTERN, deviceRevisionSubstring));
			dialog.setRevisionFilter(Pattern.compile(deviceRevisionRegex));
		}

		if (dialog.open() == IDialogConstants.OK_ID) {
			// Reloading must come before getRtosByType, or newly downloaded versions would not be
			// known yet.
			RTOSManager.reloadRtos();

			// The cast holds because the provider was constructed as a FreeRtosDownloadProvider.
			Collection<String> downloadedVersions = ((FreeRtosDownloadProvider) downloadProvider)
					.getDownloadedVersion();
			Collection<RTOS> rtoses = new ArrayList<>();
			for (String version : downloadedVersions) {
				RTOS rtos = RTOSManager.getRtosByType("AmazonFreeRTOS", version); //$NON-NLS-1$
				// A version that cannot be resolved after the reload is left out of source pruning
				// but is still logged below.
				if (rtos != null) {
					rtoses.add(rtos);
				}
				// A null project is passed, since this download is not tied to any project.
				RtosBigDataSupportUtility.logRtosBigDataInfo(null, RTOSType.AMAZONFREERTOS.toString(),version);
			}
			PGSupportUtility.removeUnnecessarySources(dialog.getShell(), rtoses);
			return true;
		} else {
			return false;
		}
	}

	private String getDeviceRevisionSubstring(String device) {
		return DeviceNameUtils.getDeviceFamily(device).toLowerCase(Locale.getDefault());
	}

}
