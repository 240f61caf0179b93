/*
 * Shows one advertising or scan-response item in a bordered tree with description, value and
 * length columns. The item given at construction is wrapped in a one-element list, because the
 * content provider accepts only a List as input. The tree is then expanded so that the checked
 * entries are visible. refreshContent rebuilds the rows from the same item after outside changes.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.ScanResponseData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class AdvertisingDataSettingComposite extends Composite implements BleCustomProfileComposite.IContentRefreshable {
	private TreeViewer treeViewer;
	/**
	 * Only an AdvertisingData or a ScanResponseData produces rows. Any other value leaves the
	 * viewer without input.
	 */
	private Object advertiseType;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param type
	 */
	public AdvertisingDataSettingComposite(Composite parent, Object type) {
		super(parent, SWT.NONE);

		advertiseType = type;

		setLayout(new GridLayout(1, false));

		treeViewer = new TreeViewer(this, SWT.BORDER);
		treeViewer.setExpandPreCheckFilters(true);
		Tree tree = treeViewer.getTree();
		tree.setHeaderVisible(true);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The creation order of the columns fixes indexes 0, 1 and 2. The label provider switches
		// on these indexes.
		TreeViewerColumn treeViewerDescriptionName = new TreeViewerColumn(treeViewer, SWT.NONE);
		TreeColumn trclmnDescriptionName = treeViewerDescriptionName.getColumn();
		trclmnDescriptionName.setWidth(190);
		trclmnDescriptionName.setText(Messages.scfgComponentTblColTextDescription);

		TreeViewerColumn treeViewerValue = new TreeViewerColumn(treeViewer, SWT.NONE);
		TreeColumn trclmnValue = treeViewerValue.getColumn();
		trclmnValue.setWidth(154);
		trclmnValue.setText(Messages.scfgComponentTblColTextValue);

		TreeViewerColumn treeViewerLength = new TreeViewerColumn(treeViewer, SWT.NONE);
		TreeColumn trclmnLength = treeViewerLength.getColumn();
		trclmnLength.setWidth(100);
		trclmnLength.setText(Messages.scfgComponentTblColTextLength);
		
		// Both providers are in place before refresh sets the input, which they need in order to
		// build the rows.
		treeViewer.setLabelProvider(new AdvertiseTableLabelProvider( treeViewer ));
		treeViewer.setContentProvider(new AdvertiseTableContentProvider());

		refresh();
	}

	private void refresh() {
		if (advertiseType instanceof ScanResponseData) {
			List<ScanResponseData> list = new ArrayList<>();
			list.add((ScanResponseData) advertiseType);
			treeViewer.setInput(list);
			// A new input rebuilds the tree. expandAll follows so that the children show without a
			// click.
			treeViewer.expandAll();
			treeViewer.refresh();
		}

		if (advertiseType instanceof AdvertisingData) {
			List<AdvertisingData> list = new ArrayList<>();
			list.add((AdvertisingData) advertiseType);
			treeViewer.setInput(list);
			treeViewer.expandAll();
			treeViewer.refresh();
		}
	}

	@Override
	public void refreshContent() {
		refresh();
	}
}
