/*
 * Builds the context menu for the configuration tree in groups separated by Separators: tools
 * (code generation, plus API mode when the project allows it), modify (remove, duplicate, rename),
 * setting (reset to default), and then add configurator. Each call creates new action objects from
 * the provider's current selection and page service. Afterwards, the duplicate entry is enabled or
 * disabled according to the first selected element.
 */
package com.velrator.smc.tools.swcomponent.sms.ui.tree;

import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.ui.tree.actions.APIModeAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.AddConfiguratorAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.GeneratecodeAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.RemoveAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.RenameAction;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class TreeActionProvider extends TreeActionsProvider {

	@Override
	public void getAdapterMenuManager(MenuManager menuManager) {
		ISelection selection = getSelection();
		ComponentPageService componentPageService = getComponentPageService();
		// tools
		menuManager.add(new GeneratecodeAction(componentPageService, selection));

		// The API mode entry appears only when showAPIModeAction returns true for the current
		// project; otherwise the tools group holds code generation alone.
		if (APIModeAction.showAPIModeAction(componentPageService.getIsmcProject())) {
			menuManager.add(new APIModeAction(componentPageService, selection));
		}

		menuManager.add(new Separator());
		// modify
		menuManager.add(new RemoveAction(componentPageService));
		// Kept in a local variable so that its enabled state can be set after the whole menu is
		// built.
		DuplicateAction duplicateAction = new DuplicateAction(componentPageService, selection);
		menuManager.add(duplicateAction);
		menuManager.add(new RenameAction(componentPageService));
		menuManager.add(new Separator());
		// setting
		menuManager.add(new ResetDefaultAction(componentPageService, selection));
		menuManager.add(new Separator());
		menuManager.add(new AddConfiguratorAction(selection, componentPageService));

		// Duplicate is enabled only for an SMSConfiguration, since its run() works on the
		// configuration taken from that selection; Reset to Default disables itself likewise, and
		// the other entries stay enabled.
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		// The cast assumes a structured selection, as the constructors of DuplicateAction and
		// ResetDefaultAction also do; a selection of another kind throws ClassCastException.
		Object obj = structuredSelection.getFirstElement();
		if (obj instanceof SMSConfiguration) {
			duplicateAction.setEnabled(true);
		} else {
			duplicateAction.setEnabled(false);
		}
	}

}
