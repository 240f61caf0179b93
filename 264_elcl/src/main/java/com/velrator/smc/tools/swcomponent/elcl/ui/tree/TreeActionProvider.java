/*
 * Fills the tree's context menu for the selected node. Each action is built from the current
 * selection and page service at the moment the menu is requested. The order is: the generate-code
 * toggle, the API-mode toggle only when the project qualifies, a separator, remove and rename, two
 * separators, then the add-configuration drop-down.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree;

import com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.APIModeAction;
import com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.AddConfiguratorAction;
import com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.GeneratecodeAction;
import com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.RemoveAction;
import com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.RenameAction;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;

public class TreeActionProvider extends TreeActionsProvider {
    @Override
    public void getAdapterMenuManager(MenuManager menuManager) {
        // Every action below captures this selection and service when it is constructed, so a menu
        // built for one selection keeps acting on it.
        ISelection selection = getSelection();
        ComponentPageService componentPageService = getComponentPageService();
        menuManager.add(new GeneratecodeAction(componentPageService, selection));
        // showAPIModeAction is false for the RH850 family and when the project's init API mode is
        // on, so the item is left out in those cases.
        if (APIModeAction.showAPIModeAction(componentPageService.getIsmcProject())) {
            menuManager.add(new APIModeAction(componentPageService, selection));
        }
        menuManager.add(new Separator());
        menuManager.add(new RemoveAction(componentPageService));
        menuManager.add(new RenameAction(componentPageService));
        menuManager.add(new Separator());
        menuManager.add(new Separator());
        menuManager.add(new AddConfiguratorAction(selection, componentPageService));
    }
}
