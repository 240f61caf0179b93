/*
 * Fills the configuration tree's context menu for PFG components. It adds the generate-code and
 * API-mode actions, then a separator, then the remove action.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.tree;

import com.velrator.smc.tools.swcomponent.pfg.ui.tree.actions.APIModeAction;
import com.velrator.smc.tools.swcomponent.pfg.ui.tree.actions.GeneratecodeAction;
import com.velrator.smc.tools.swcomponent.pfg.ui.tree.actions.RemoveAction;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;

public class TreeActionProvider extends TreeActionsProvider {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider#getAdapterMenuManager(org.eclipse.jface.action.MenuManager)
	 */
	@Override
	public void getAdapterMenuManager(MenuManager menuManager) {
		// The selection and page service are read once, when the menu is built. The first two
		// actions keep this selection, while the remove action gets only the service.
		ISelection selection=getSelection();
		ComponentPageService componentPageService=getComponentPageService();
		menuManager.add(new GeneratecodeAction(componentPageService,selection));
		menuManager.add(new APIModeAction(componentPageService,selection));
		menuManager.add(new Separator());
		menuManager.add(new RemoveAction(componentPageService));
		
		
	}

}
