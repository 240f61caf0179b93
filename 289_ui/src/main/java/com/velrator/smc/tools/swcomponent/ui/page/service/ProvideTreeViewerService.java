/*
 * Keeps per-project registries, keyed by ISMCProject, of the tree viewer, the remove tool item and
 * the ComponentPageService. Several methods forward calls to the page service registered for a
 * project. Setters fill the maps and removeAllMap drops a project's entry from all three. The
 * forwarding methods call the result of get directly, so a project with no registered service
 * causes a NullPointerException. A recursive helper finds a tree item by its configuration.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.ComponentPage;

import java.util.HashMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;

public class ProvideTreeViewerService {

	private HashMap<ISMCProject, TreeViewer> treeViewers = new HashMap<ISMCProject, TreeViewer>();
	private HashMap<ISMCProject, ToolItem> actionRemoves = new HashMap<ISMCProject, ToolItem>();

	private HashMap<ISMCProject, ComponentPageService> componentPageServiceMap = new HashMap<ISMCProject, ComponentPageService>();

	public void setComponentPageService(ISMCProject ismcProject,
			ComponentPageService componentPageService) {
		componentPageServiceMap.put(ismcProject, componentPageService);
	}

	/**
	 * Keys that are absent are skipped, so calling this for an unregistered project changes
	 * nothing.
	 */
	public void removeAllMap(ISMCProject ismcProject) {
		if (treeViewers.containsKey(ismcProject)) {
			treeViewers.remove(ismcProject);
		}

		if (actionRemoves.containsKey(ismcProject)) {
			actionRemoves.remove(ismcProject);
		}

		removeComponentPageService(ismcProject);
	}

	private void removeComponentPageService(ISMCProject ismcProject) {
		componentPageServiceMap.remove(ismcProject);
	}

	
	public Action getExpandAction(ISMCProject ismcProject) {
		return componentPageServiceMap.get(ismcProject).getExpandAction();
	}
	

	public void setExpandAction(Action expandAction, ISMCProject ismcProject) {
		componentPageServiceMap.get(ismcProject).setExpandAction(expandAction);
	}
	public void switchConfiguration(ISMCProject ismcProject,
			IConfiguration configuration) {
		componentPageServiceMap.get(ismcProject).switchConfiguration(
				configuration);
	}

	public ToolItem getActionRemove(ISMCProject ismcProject) {
		return actionRemoves.get(ismcProject);
	}

	public void setRemovebtn(ISMCProject ismcProject, ToolItem actionRemove) {
		actionRemoves.put(ismcProject, actionRemove);
	}

	public TreeViewer getTreeViewer(ISMCProject ismcProject) {
		return treeViewers.get(ismcProject);
	}

	public void setTreeViewer(ISMCProject ismcProject, TreeViewer treeViewer) {
		treeViewers.put(ismcProject, treeViewer);
	}

	public ComponentPage getComponentPage(ISMCProject ismcProject) {
		return componentPageServiceMap.get(ismcProject).getComponentPage();
	}

	public ComponentPageService getComponentPageService(
			ISMCProject ismcProject) {
		return componentPageServiceMap.get(ismcProject);
	}

	/**
	 * Depth-first search that returns the first leaf item whose data equals the configuration.
	 * Items that have children are only descended into and never compared. For top-level items
	 * [A(B, C), D], it checks B, C, then D. If the argument is not an IConfiguration, the target
	 * stays null, and because each item's data is checked for null first, nothing matches and null
	 * is returned.
	 */
	public TreeItem getTreeItemByConfiguration(TreeItem[] treeItems,
			Object configuration) {

		IConfiguration iConfiguration = null;

		if (configuration instanceof IConfiguration) {
			iConfiguration = (IConfiguration) configuration;
		}

		for (TreeItem treeItem : treeItems) {
			if (treeItem.getItems().length == 0) {
				if (treeItem.getData() != null
						&& treeItem.getData().equals(iConfiguration)) {
					return treeItem;
				}
			} else {
				// The original argument is passed down, so each level repeats the cast.
				TreeItem treeItem2 = getTreeItemByConfiguration(treeItem
						.getItems(), configuration);
				if (treeItem2 != null) {
					return treeItem2;
				}
			}
		}
		return null;
	}
}
