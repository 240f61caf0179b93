/*
 * Check-box action that toggles alphabetical ordering of top-level peripherals in the component
 * tree. It passes the page service's sort action check state into the viewer's Sorter and then
 * refreshes the tree.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

public class SorterAction extends Action {

	private ComponentPageService componentPageService;
	private TreeViewer treeViewer;
	public SorterAction(ComponentPageService componentPageService) {
		// AS_CHECK_BOX makes JFace flip the checked state on each click, before run is called.
		super("", AS_CHECK_BOX); //$NON-NLS-1$
		this.componentPageService = componentPageService;
		this.treeViewer = componentPageService.getComponetPageTreeViewer();
	}

	@Override
	public void run() {
			((Sorter)treeViewer.getComparator()).doSort(componentPageService.getSortAction().isChecked());
			// The down sort indicator is set only when checking; unchecking leaves the indicator
			// as it was.
			if(componentPageService.getSortAction().isChecked()){
				treeViewer.getTree().setSortDirection(SWT.DOWN);
			}
			// The refresh with true also updates labels, and it reapplies the comparator with its
			// new sort flag.
			treeViewer.refresh(true);
		
	}
}
