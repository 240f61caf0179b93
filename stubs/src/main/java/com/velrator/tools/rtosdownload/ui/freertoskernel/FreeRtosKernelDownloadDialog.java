// Stand-in for the host IDE's RTOS download dialog (the maker's plug-in com.velrator.tools.rtosdownload, not published): the download dialog for FreeRTOS kernel packages.
package com.velrator.tools.rtosdownload.ui.freertoskernel;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.rtosdownload.ui.dialogs.AbstractRtosModuleDownloadDialog;

import org.eclipse.swt.widgets.Shell;

public class FreeRtosKernelDownloadDialog extends AbstractRtosModuleDownloadDialog {

	public FreeRtosKernelDownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell, device, provider);
	}
}
