/*
 * Toolbar-style action that collapses every node of the component tree belonging to one project.
 * It looks up that tree viewer through the ComponentUI singleton's ProvideTreeViewerService once,
 * at construction.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

public class CollapseAllAction extends Action {

	ISMCProject project;
	TreeViewer treeViewer;

	public CollapseAllAction(ISMCProject project) {
		this.project = project;
		ProvideTreeViewerService provideTreeViewerService = ComponentUI
				.getInstance().getService(ProvideTreeViewerService.class);
		// The viewer is captured here; run always acts on this instance.
		treeViewer = provideTreeViewerService.getTreeViewer(project);
	}

	@Override
	public void run() {
		treeViewer.collapseAll();
	}
}
