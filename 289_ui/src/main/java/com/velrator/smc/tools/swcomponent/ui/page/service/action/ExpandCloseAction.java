/*
 * Action whose run expands every node of the component page tree. It uses the viewer taken from
 * the page service at construction.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

public class ExpandCloseAction extends Action {
	private TreeViewer treeViewer;

	public ExpandCloseAction(ComponentPageService componentPageService) {
		this.treeViewer = componentPageService.getComponetPageTreeViewer();
	}

	@Override
	public void run() {
		treeViewer.expandAll();
	}
}
