/*
 * Check-box tree listing the functions assigned in the RZ pin view. A check toggle flips the
 * model's allocation, expanding to the whole function group when the allocator groups functions,
 * and then reruns the problem checks. Before each refresh, a notifier sets every top-level box to
 * match its model and applies or releases allocations. Function names tracked in assignedFunctions
 * keep that from happening more than once.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.ui.view.list.epl.FilteredCheckboxTree;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 *
 * This class implements a CheckboxTree viewer that displays functions that are
 * assigned on the Pins Tool 'Assigned Functions' View
 *
 *
 */
public class ExtendedAssignedPinFunctionListView extends
		ExtendedPinFunctionListView {
	/**
	 * Splits on either parenthesis, so any text inside the first pair becomes element 1.
	 */
	private static final String REGEX_COLON = "[\\(\\)]"; //$NON-NLS-1$
	// Functions that this view has already assigned
	private Set<String> assignedFunctions = new HashSet<String>();

	public ExtendedAssignedPinFunctionListView(ISMCProject curProject,
			PatternFilter filterPattern, Composite parent, int style) {
		super(curProject, filterPattern, parent, style);

		initTreeViewer();
		// Assign or unassign a function when its check box is toggled
		treeViewer.getTree().addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Only check-box toggles act. A plain row selection arrives with a different
				// detail and is ignored.
				String checkedorSelected = (e.detail == SWT.CHECK) ? "Checked"	: "Selected"; //$NON-NLS-1$ //$NON-NLS-2$
				if ("Checked".equals(checkedorSelected)) { //$NON-NLS-1$
					if (e.item != null) {
						TreeItem treeItem = (TreeItem) e.item;
						if (treeItem.getData() instanceof ExtendedPinFunctionModel) {
							ExtendedPinFunctionModel pinFunModel = (ExtendedPinFunctionModel) treeItem
									.getData();
							// The allocator must be an RZPinAllocator, and its grouping flag
							// decides whether a whole group or a single function is affected.
							RZPinAllocator rzPinAllocator = (RZPinAllocator) pinFunModel.getAllocator();
							String function = ((ExtendedPinFunctionModel) treeItem.getData()).getPinFunction();

							//check group
							List<String> groupFunctionList = null;
							// When the function belongs to a group, its operation group is set
							// before allocation changes. With grouping on, every function listed
							// for the pin's group gets it. Otherwise only the toggled function
							// does.
							if (((ExtendedPinFunctionModel) treeItem.getData()).getFunctionGroupMap().get(function) != null) {
								String currGroup = ((ExtendedPinFunctionModel) treeItem.getData()).getPinFunctionGroup();
								groupFunctionList = ((ExtendedPinFunctionModel) treeItem.getData()).getGroupFunctionMap().get(currGroup);
								if (rzPinAllocator.isGrouping()) {
									for (String pinFun : groupFunctionList) {
											((ExtendedPinFunctionModel) treeItem.getData()).setOperationGroup(pinFun, currGroup);
									}
								} else {
									((ExtendedPinFunctionModel) treeItem.getData()).setOperationGroup(function, currGroup);
								}
							}

							// When the model refuses edits, the box is reset to unchecked and no
							// allocation changes.
							if (((ExtendedPinFunctionModel) treeItem.getData()).canEdit()) {
								String postPrefix = ""; //$NON-NLS-1$
								// The suffix comes from the second pin number entry. For example,
								// "P1_2(A)" splits into ["P1_2", "A"], which gives postPrefix "A".
								// An entry with no parenthesis leaves it empty. The list must have
								// at least two entries.
								if (pinFunModel.getPinNumberList().get(1).split(REGEX_COLON).length > 1) {
									postPrefix = pinFunModel.getPinNumberList().get(1).split(REGEX_COLON)[1];
								}
								// The new state is the inverse of the model's assigned flag, not
								// the box's own state. Assigning and releasing follow the same
								// group-or-single choice.
								if (!pinFunModel.getAssigned()) {
									if (groupFunctionList != null) {
										if (rzPinAllocator.isGrouping()) {
											for (String pinFun : groupFunctionList) {
													pinFunModel.setPinAllocation(pinFun, true, postPrefix);
											}
										} else {
											pinFunModel.setPinAllocation(function, true, postPrefix);
										}
									} else {
										pinFunModel.setPinAllocation(function, true, postPrefix);
									}

								} else {
									if (groupFunctionList != null) {
										if (rzPinAllocator.isGrouping()) {
											for (String pinFun : groupFunctionList) {
													pinFunModel.setPinAllocation(pinFun, false, postPrefix);
											}
										} else {
											pinFunModel.setPinAllocation(function, false, postPrefix);
										}
									} else {
										pinFunModel.setPinAllocation(function, false, postPrefix);
									}

								}

								// check the sibling group of a grouped function
								if (pinFunModel.getFunctionGroupMap().get(pinFunModel.getPinFunction()) != null) {
									// For grouped functions, the other groups on the same channel
									// are rechecked after the change.
									pinFunModel.checkSiblingGroup(pinFunModel.getChannel());
								}

								// Problem checks run only after an allocation actually changed.
								problemServiceEntry.check();
							} else {
								// do not change the value as the function
								// cannot be edited
								treeItem.setChecked(false);
							}

						}
					}

				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// Sync the check states with the assignment states before each refresh
		((FilteredCheckboxTree.FilterableCheckboxTreeViewer) treeViewer)
				.addPreRefreshNotifier(new FilteresCheckBoxRefreshNotifier());

	}

	/**
	 * Pre-refresh hook that brings each top-level item's check state and allocation in line with
	 * its model before the viewer redraws.
	 */
	private class FilteresCheckBoxRefreshNotifier implements FilteredCheckboxTree.PreRefreshNotifier {

		@Override
		public void preRefresh(FilteredCheckboxTree.FilterableCheckboxTreeViewer fctv,
				boolean isInitialRefresh) {

			// Only the tree's top-level items are visited.
			for (TreeItem treeItem : fctv.getTree().getItems()) {

				if (treeItem.getData() instanceof ExtendedPinFunctionModel) {
					String currFunction = ((ExtendedPinFunctionModel) treeItem.getData()).getPinFunction();

					ExtendedPinFunctionModel pinFunModel = (ExtendedPinFunctionModel) treeItem.getData();
					if (pinFunModel.getAssigned() && ((ExtendedPinFunctionModel) treeItem.getData()).canEdit()) {
						treeItem.setChecked(true);
						// assignedFunctions is keyed by function name. The first refresh that sees
						// a function assigned and editable applies it with its pin group. Later
						// refreshes skip it until it drops out.
						if (!assignedFunctions.contains(currFunction)) {
							String pinGroup = ((ExtendedPinFunctionModel) treeItem.getData()).getPinGroup();
							((ExtendedPinFunctionModel) treeItem.getData()).setPinAllocation(currFunction, true, pinGroup);
							assignedFunctions.add(currFunction);
						}
					} else {
						treeItem.setChecked(false);
						// An unassigned or uneditable function is released only if this view had
						// recorded it, and it is then removed so it can be applied again later.
						if (assignedFunctions.contains(currFunction)) {
							((ExtendedPinFunctionModel) treeItem.getData()).setPinAllocation(currFunction, false);
							assignedFunctions.remove(currFunction);
						}
					}

				}
			}

		}

	}
}
