// Stand-in for the host IDE's module download dialog (the maker's plug-in com.velrator.tools.moduledownload, not published): shows the modules a provider offers for a device, with the chosen revisions checked.
package com.velrator.tools.moduledownload.ui.dialogs;

import com.velrator.tools.moduledownload.core.model.IModuleDownloadProvider;
import com.velrator.tools.moduledownload.core.model.ModuleItemModel;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public abstract class AbstractModuleDownloadDialog extends Dialog {

	protected final String device;

	protected final IModuleDownloadProvider provider;

	protected final Collection<String> checkedRevisions = new LinkedList<>();

	private Pattern revisionFilter;

	protected AbstractModuleDownloadDialog(Shell shell, String device, IModuleDownloadProvider provider) {
		super(shell);
		this.device = device;
		this.provider = provider;
	}

	/**
	 * Only modules whose revision contains a match of the pattern are shown.
	 */
	public void setRevisionFilter(Pattern revisionFilter) {
		this.revisionFilter = revisionFilter;
	}

	/**
	 * @return whether a module is shown; subclasses add their own filters
	 */
	protected boolean isShown(ModuleItemModel module) {
		return revisionFilter == null || revisionFilter.matcher(module.getRev()).find();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Table table = new Table(area, SWT.CHECK | SWT.BORDER);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		try {
			for (ModuleItemModel module : provider.downloadModulesList(device, new NullProgressMonitor())) {
				if (isShown(module)) {
					TableItem item = new TableItem(table, SWT.NONE);
					item.setText(module.getRev());
					item.setChecked(checkedRevisions.contains(module.getRev()));
				}
			}
		} catch (InvocationTargetException e) {
			new Label(area, SWT.WRAP).setText(String.valueOf(e.getTargetException().getMessage()));
		}
		return area;
	}
}
