/*
 * Fills the tree's context menu with the FAA actions, using the selection and page service
 * supplied by the TreeActionsProvider base class.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.tree;

import com.velrator.smc.tools.swcomponent.faa.ui.tree.action.GeneratecodeAction;
import com.velrator.smc.tools.swcomponent.faa.ui.tree.action.RemoveAction;
import com.velrator.smc.tools.swcomponent.faa.ui.tree.action.RenameAction;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;

public class TreeActionProvider extends TreeActionsProvider{
	
	public void getAdapterMenuManager(final MenuManager menuManager) {
	   
		ISelection selection = getSelection();
		ComponentPageService componentPageService = getComponentPageService();
		// Items appear in insertion order: generate code, a separator, remove, rename, then a
		// trailing separator. Only the generate action receives the selection; remove and rename
		// are given just the page service.
		menuManager.add(new GeneratecodeAction(componentPageService,selection));
	    menuManager.add(new Separator());
		menuManager.add(new RemoveAction(componentPageService));
		menuManager.add(new RenameAction(componentPageService));
		menuManager.add(new Separator());
	} 
}
