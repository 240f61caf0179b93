/*
 * Fills the tree's context menu in this order: a code-generation toggle, a separator, then the
 * remove and rename actions. Only the toggle receives the current selection, and it reads it once,
 * here. The remove and rename actions ask the page service for what they need when they run.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree;

import com.velrator.smc.tools.swcomponent.qe.ui.tree.actions.GeneratecodeAction;
import com.velrator.smc.tools.swcomponent.qe.ui.tree.actions.RemoveAction;
import com.velrator.smc.tools.swcomponent.qe.ui.tree.actions.RenameAction;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;

public class TreeActionProvider extends TreeActionsProvider {
	@Override
	public void getAdapterMenuManager(MenuManager menu) {
		ISelection rSelection = getSelection();
		ComponentPageService rComponentPageService = getComponentPageService();
		menu.add(new GeneratecodeAction(rComponentPageService, rSelection));
		menu.add(new Separator());
		menu.add(new RemoveAction(rComponentPageService));
		menu.add(new RenameAction(rComponentPageService));
	}
}
