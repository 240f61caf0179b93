// Stand-in for the host IDE's RTOS download dialog (the maker's plug-in com.velrator.tools.rtosdownload, not published): the download dialog for Azure RTOS packages.
package com.velrator.tools.rtosdownload.ui.azurertos;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.rtosdownload.ui.dialogs.AbstractRtosModuleDownloadDialog;

import org.eclipse.swt.widgets.Shell;

public class AzureRtosDownloadDialog extends AbstractRtosModuleDownloadDialog {

	public AzureRtosDownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell, device, provider);
	}
}
