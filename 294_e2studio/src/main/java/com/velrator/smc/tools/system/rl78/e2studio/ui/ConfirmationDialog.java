/*
 * Builds a modal question dialog with a three-column table listing linker option changes as
 * setting, old value and new value. The caller passes the rows in the constructor.
 * createDialogArea wires ModelContentProvider and ModelLabelProvider to a TableViewer and hands it
 * that list. getImage returns null, so the dialog shows no icon.
 */
package com.velrator.smc.tools.system.rl78.e2studio.ui;

import com.velrator.smc.tools.system.rl78.e2studio.dependence.Messages;

import java.util.List;

import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ConfirmationDialog extends IconAndMessageDialog{
	private Table table;
	private List<LinkerChangeData> dataList;
	/**
	 * Keeps the given list reference; its rows are read only when createDialogArea builds the
	 * table.
	 */
	public ConfirmationDialog(Shell parentShell,List<LinkerChangeData> dataList) {
		super(parentShell);
		this.dataList = dataList;
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		// The area is built on the dialog's shell, which also gets the Question title.
		Composite composite = new Composite(getShell(), SWT.NONE);
		getShell().setText(Messages.Question);
		GridLayout gl_composite = new GridLayout(1, false);
		composite.setLayout(gl_composite);
		
		Composite composite_3 = new Composite(composite, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		TableViewer tableViewer = new TableViewer(composite_3, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		// composite_3 has no layout, so these fixed bounds set the table size to 411 by 201
		// pixels.
		table.setBounds(0, 0, 411, 201);
		table.setHeaderVisible(true);
		
		// Columns are added in order 0, 1, 2, which must match the indexes ModelLabelProvider
		// switches on.
		TableViewerColumn tableViewerColumn_3 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnOptionName = tableViewerColumn_3.getColumn();
		tblclmnOptionName.setWidth(211);
		tblclmnOptionName.setText(Messages.setting);
		
		TableViewerColumn tableViewerColumn_2 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnOldValue = tableViewerColumn_2.getColumn();
		tblclmnOldValue.setWidth(100);
		tblclmnOldValue.setText(Messages.oldValue);
		
		TableViewerColumn tableViewerColumn_1 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnNewValue = tableViewerColumn_1.getColumn();
		tblclmnNewValue.setWidth(100);
		tblclmnNewValue.setText(Messages.newValue);
		// Providers are set before setInput because a JFace structured viewer needs a content
		// provider when its input is set.
		tableViewer.setContentProvider(new ModelContentProvider());
		tableViewer.setLabelProvider(new ModelLabelProvider());
		tableViewer.setInput(dataList);
		return composite;
	}

	@Override
	protected Image getImage() {
		return null;
	}

}
