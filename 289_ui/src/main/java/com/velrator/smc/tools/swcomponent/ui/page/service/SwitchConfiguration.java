/*
 * On a tree selection, it shows the selected configuration in the page service unless that
 * configuration is already current, then gives focus back to the tree. The expand action is
 * enabled on every selection event, including empty ones.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class SwitchConfiguration implements SelectionListener {

	private ComponentPageService componentPageService;

	private Tree tree;

	public SwitchConfiguration(ComponentPageService componentPageService) {

		this.componentPageService = componentPageService;
		tree = this.componentPageService.getComponetPageTreeViewer().getTree();
	}

	public void widgetSelected(SelectionEvent e) {
		if (this.tree.getSelection() == null || this.tree.getSelection().length <= 0) {
			componentPageService.getExpandAction().setEnabled(true);
			
			return;
		}
		

		// With several items selected, only the first is used.
		TreeItem item = this.tree.getSelection()[0];

		componentPageService.getExpandAction().setEnabled(true);
		if (item.getData() instanceof IConfiguration) {

			final IConfiguration configuration = (IConfiguration) item.getData();

			// Reselecting the current configuration returns early, skipping the switch, the
			// scroll-bar refresh and the focus call.
			if (configuration.equals(componentPageService.getCurrentConfigration())) {
				return;
			} else {
				Display display = Display.getDefault();
				// This listener already runs on the UI thread, so syncExec runs the switch at once
				// and returns when it is done.
				display.syncExec(new Runnable() {
					public void run() {
						componentPageService.switchConfiguration(configuration);
						componentPageService.refreshScrollerBar();
						
					}
				});
				
			}
		}
		this.tree.setFocus();
		return;
	}

	

	public void widgetDefaultSelected(SelectionEvent e) {

	}
}
