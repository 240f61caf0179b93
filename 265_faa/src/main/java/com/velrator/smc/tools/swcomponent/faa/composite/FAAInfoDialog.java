/*
 * Opens a dialog with a two-column tree (Name and Version) that lists the configuration's library
 * services and their feature services. It is filled by FAAInfoContentProvider and
 * FAAInfoLabelProvider from the configuration's Allocatable.
 */
package com.velrator.smc.tools.swcomponent.faa.composite;

import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class FAAInfoDialog extends Dialog
{

	private FAAConfiguration faaConfiguration;

	public FAAInfoDialog(Shell parentShell, FAAConfiguration faaConfiguration)
	{
		super(parentShell);
		this.faaConfiguration = faaConfiguration;
	}

	/**
	 * Ignores the requested style and always uses SWT.MAX.
	 */
	@Override
	protected void setShellStyle(int newShellStyle)
	{
		super.setShellStyle(SWT.MAX);
	}

	/**
	 * Overrides JFace's createContents without calling super, so no dialog area or button bar is
	 * created. The tree composite is the whole content.
	 */
	@Override
	protected Control createContents(Composite parent)
	{
		parent.setSize(300, 400);
		parent.setLayout(new FillLayout());

		Composite composite = new Composite(parent, SWT.SINGLE);
		composite.setLayout(new FillLayout());

		TreeViewer treeViewer = new TreeViewer(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		Tree tree = treeViewer.getTree();

		treeViewer.getTree().setHeaderVisible(true);

		// Column order here, Name at width 200 and then Version at width 100, sets the column
		// indexes the label provider is asked for.
		TreeColumn tableViewerColumn = new TreeColumn(tree, SWT.BORDER);
		tableViewerColumn.setWidth(200);
		tableViewerColumn.setText("Name");

		TreeColumn tableViewerColumn_1 = new TreeColumn(tree, SWT.BORDER);
		tableViewerColumn_1.setWidth(100);
		tableViewerColumn_1.setText("Version");

		treeViewer.setContentProvider(new FAAInfoContentProvider());
		treeViewer.setLabelProvider(new FAAInfoLabelProvider());
		treeViewer.setInput(faaConfiguration.getAllocatable());
		return composite;
	}

}
