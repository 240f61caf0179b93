// Stand-in for the host IDE's FreeRTOS download dialog (the maker's plug-in com.velrator.tools.freertosdownload, not published): the FreeRTOS LTS download dialog, offering only revisions that hold the given files.
package com.velrator.tools.freertosdownload.ui.dialogs;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.swt.widgets.Shell;

public class FreeRtosLtsDownloadDialog extends FreeRtosDownloadDialog {

	private final Collection<String> requiredFiles = new LinkedList<>();

	public FreeRtosLtsDownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell, device, provider);
	}

	/**
	 * @param requiredFiles relative paths of files a revision must hold to be offered
	 */
	public void setRevisionFilter(Collection<String> requiredFiles) {
		this.requiredFiles.clear();
		this.requiredFiles.addAll(requiredFiles);
	}
}
