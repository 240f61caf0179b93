/*
 * Reuses the generic import dialog, changing its message and the file browser used to pick the
 * file to import.
 */
package com.velrator.smc.tools.pins.ui.view.list.rzg;

import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.view.list.ImportDialog;

import java.nio.file.Paths;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class RzImportDialog extends ImportDialog {
	public RzImportDialog(Shell parentShell, String scfgPath) {
		super(parentShell, scfgPath);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Control control = super.createDialogArea(parent);

		setMessage(Messages.RzPinImportDialog_Message);

		return control;
	}

	@Override
	protected void fileDir() {
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN | SWT.SINGLE);
		fd.setText(Messages.Pins_Import);
		// A single filter entry lists both patterns, so .xml and .sbd files are shown together.
		String[] filterExt = { "*.xml;*.sbd" };
		fd.setFilterPath(parentPath.toString());
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();
		if (selected != null) {
			// On Cancel open() returns null and nothing changes; otherwise the next browse starts
			// in the chosen file's folder.
			parentPath = Paths.get(selected).getParent();
			completeFilePath = selected;
			updateFields();
		}
	}
}
