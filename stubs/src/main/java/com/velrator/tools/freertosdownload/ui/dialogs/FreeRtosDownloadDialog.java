// Stand-in for the host IDE's FreeRTOS download dialog (the maker's plug-in com.velrator.tools.freertosdownload, not published): the RTOS download dialog for FreeRTOS packages of the given types.
package com.velrator.tools.freertosdownload.ui.dialogs;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.rtosdownload.ui.dialogs.AbstractRtosModuleDownloadDialog;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.swt.widgets.Shell;

public class FreeRtosDownloadDialog extends AbstractRtosModuleDownloadDialog {

	protected final Collection<String> freeRtosTypes = new LinkedList<>();

	public FreeRtosDownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell, device, provider);
	}

	/**
	 * Adds a FreeRTOS package type ("AmazonFreeRTOS", "FreeRTOSLTS", ...) the dialog offers.
	 */
	public void addFreeRtosType(String freeRtosType) {
		freeRtosTypes.add(freeRtosType);
	}
}
