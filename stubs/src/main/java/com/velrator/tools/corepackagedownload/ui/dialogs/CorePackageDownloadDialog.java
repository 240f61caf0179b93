// Stand-in for the host IDE's core package download (the maker's plug-in com.velrator.tools.corepackagedownload, not published): the download dialog; without the host's package server it lists nothing.
package com.velrator.tools.corepackagedownload.ui.dialogs;

import com.velrator.tools.corepackagedownload.e2studio.download.E2StudioCorePackageDownloadProvider;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

public class CorePackageDownloadDialog extends Dialog {

	public CorePackageDownloadDialog(Shell shell, String device, E2StudioCorePackageDownloadProvider provider) {
		super(shell);
	}
}
