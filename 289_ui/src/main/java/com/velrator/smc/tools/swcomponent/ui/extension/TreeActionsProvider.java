/*
 * Base class for adding context-menu actions to the component tree. init stores the page service;
 * subclasses then fill the given MenuManager and read the tree's current selection through that
 * service.
 */
package com.velrator.smc.tools.swcomponent.ui.extension;

import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelection;

public abstract class TreeActionsProvider{
	private ComponentPageService componentPageService;

	protected ComponentPageService getComponentPageService() {
		return componentPageService;
	}

	public void init(ComponentPageService componentPageService) {
		this.componentPageService = componentPageService;
	}

	/**
	 * get menu for component tree view
	 * @param componentInstallPageTreeViewerArea menu manager to fill
	 */
	public abstract void getAdapterMenuManager(MenuManager componentInstallPageTreeViewerArea);
	
	/**
	 * Depends on init having run first, because componentPageService stays null until then.
	 */
	protected ISelection getSelection() {
		return componentPageService.getComponetPageTreeViewer().getSelection();
	}
}
