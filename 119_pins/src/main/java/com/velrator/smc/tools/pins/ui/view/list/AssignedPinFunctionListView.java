/*
 * Shows pin functions in a filterable checkbox tree where ticking a row toggles its pin
 * allocation. The tree's selection listener acts only on checkbox clicks on
 * AssignedPinFunctionModel rows. Editable rows flip their assignment and rerun the inherited
 * problem check, while non-editable rows are unticked again. Before each refresh of the
 * FilterableCheckboxTreeViewer, a pre-refresh notifier resets every top-level row's tick from its
 * model.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinFunctionModel;
import com.velrator.smc.tools.pins.ui.view.list.epl.FilteredCheckboxTree;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.PatternFilter;

public class AssignedPinFunctionListView extends PinFunctionListView {

	public AssignedPinFunctionListView(ISMCProject project,
			PatternFilter filter, Composite parent, int style) {
		super(project, filter, parent, style);

		// The tree viewer must exist before the listener and the refresh notifier below are
		// attached to it.
		initTreeViewer();

		treeViewer.getTree().addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// e.detail is SWT.CHECK only when the checkbox itself was clicked, so a plain row
				// selection falls through and does nothing.
				String checkedorSelected = (e.detail == SWT.CHECK) ? "Checked"
						: "Selected";
				if ("Checked".equals(checkedorSelected) && e.item != null) {
					TreeItem treeItem = (TreeItem) e.item;
					if (treeItem.getData() instanceof AssignedPinFunctionModel) {
						AssignedPinFunctionModel model = (AssignedPinFunctionModel) treeItem
								.getData();
						String funcId = ((PinFunctionModel) treeItem.getData())
								.getPinFunctionId();
						if (((PinFunctionModel) treeItem.getData()).canEdit()) {
							if (!model.getAssigned()) {
								// The new allocation is the opposite of the current one: an
								// assigned function is released and an unassigned one is taken.
								model.setPinAllocation(funcId, true);
							} else {
								model.setPinAllocation(funcId, false);
							}
							problemServiceEntry.check();
						} else {
							// Undoes the tick that the click just made, so a non-editable row
							// never shows as checked.
							treeItem.setChecked(false);
						}
					}
				}
			}
		});

		((FilteredCheckboxTree.FilterableCheckboxTreeViewer) this.treeViewer)
				.addPreRefreshNotifier(new FilteresCheckBoxRefreshNotifier());
	}

	private class FilteresCheckBoxRefreshNotifier implements
			FilteredCheckboxTree.PreRefreshNotifier {

		@Override
		public void preRefresh(FilteredCheckboxTree.FilterableCheckboxTreeViewer viewer,
				boolean filtered) {
			// Only top-level items are visited, and a row is ticked only when its model is both
			// assigned and editable.
			for (TreeItem treeItem : viewer.getTree().getItems()) {
				if (treeItem.getData() instanceof AssignedPinFunctionModel) {
					AssignedPinFunctionModel model = (AssignedPinFunctionModel) treeItem
							.getData();
					if (model.getAssigned()
							&& ((PinFunctionModel) treeItem.getData())
									.canEdit()) {
						treeItem.setChecked(true);
					} else {
						treeItem.setChecked(false);
					}
				}
			}
		}

	}

}
