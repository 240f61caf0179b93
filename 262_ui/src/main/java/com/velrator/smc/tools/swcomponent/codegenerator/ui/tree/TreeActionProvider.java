/*
 * Fills the configuration tree's context menu. It builds the actions from the page service and the
 * current selection, adds them in a fixed order with separators, then enables or disables some of
 * them based on the first selected element. APIModeAction joins only when its static check passes
 * for the project and element.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Component;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorContext;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.APIModeAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.AddConfiguratorAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.ChangeResourceAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.DuplicateAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.GeneratecodeAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.RemoveAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.RenameAction;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.ResetDefaultAction;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class TreeActionProvider extends TreeActionsProvider{

	@Override
	public void getAdapterMenuManager(MenuManager manager) {

		ISelection selection = getSelection();
		// The selection must be an IStructuredSelection, or this cast throws; only its first
		// element decides the enabled states.
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		Object selectionObject = structuredSelection.getFirstElement();
		ComponentPageService componentPageService = getComponentPageService();

		// These three stay in locals because their enabled state is set after they are added; the
		// menu holds the same instances.
		final ChangeResourceAction changeResourceAction = new ChangeResourceAction(componentPageService , selection);
		final DuplicateAction duplicateAction = new DuplicateAction(componentPageService , selection);
		final ResetDefaultAction resetDefaultAction = new ResetDefaultAction(componentPageService , selection);

		// The menu order follows the adds: generate code, optional API mode, change resource,
		// remove, duplicate, rename, reset default and add configurator, with separators between
		// the groups.
		manager.add(new GeneratecodeAction(componentPageService , selection));

		ISMCProject project = componentPageService.getIsmcProject();
		if( APIModeAction.showAPIModeAction(project, selectionObject)){
			manager.add(new APIModeAction(componentPageService , selection));
		}

		manager.add(changeResourceAction);
		manager.add(new Separator());
		manager.add(new RemoveAction(componentPageService));
		manager.add(duplicateAction);
		manager.add(new RenameAction(componentPageService));
		manager.add(new Separator());
		manager.add(resetDefaultAction);
		manager.add(new Separator());
		manager.add(new AddConfiguratorAction(selection, componentPageService));

		if(selectionObject instanceof Configuration){

			Configuration configuration = (Configuration) selectionObject;
			Component component = configuration.getAllocatable().getAllocator().getComponent();
			// A fresh context is built for the project. Change resource is enabled when there is
			// more than one allocator or a filter with at least one option; for example, one
			// allocator and no filter disables it.
			IAllocatorContext allocatorContext = component.createContext(project);

			if(allocatorContext.getAllocators().size() > 1 ||
					(allocatorContext.getFilter() != null && !allocatorContext.getFilter().getOptions().isEmpty() ) ){
				changeResourceAction.setEnabled(true);
			}else{
				changeResourceAction.setEnabled(false);
			}
		}else{
			// Any other first element, including null from an empty selection, disables change
			// resource, duplicate and reset default; the other actions keep their own state.
			changeResourceAction.setEnabled(false);
			duplicateAction.setEnabled(false);
			resetDefaultAction.setEnabled(false);
		}
	}


}
