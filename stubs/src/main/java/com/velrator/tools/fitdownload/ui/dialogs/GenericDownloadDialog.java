// Stand-in for the host IDE's module download dialog (the maker's plug-in com.velrator.tools.fitdownload, not published): the dialog for generic modules of a device family.
package com.velrator.tools.fitdownload.ui.dialogs;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.ui.dialogs.AbstractModuleDownloadDialog;

import org.eclipse.swt.widgets.Shell;

public class GenericDownloadDialog extends AbstractModuleDownloadDialog {

	private String familyName;

	public GenericDownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell, device, provider);
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}
}
