// Stand-in for the host IDE's FreeRTOS download dialog (the maker's plug-in com.velrator.tools.freertosdownload, not published): the download dialog for the FreeRTOS LTS packages of RL78.
package com.velrator.tools.freertosdownload.ui.dialogs;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;

import org.eclipse.swt.widgets.Shell;

public class FreeRtosLTSRL78DownloadDialog extends FreeRtosDownloadDialog {

	public FreeRtosLTSRL78DownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell, device, provider);
	}
}
