/*
 * Menu action that renames the component page's current configuration through a rename dialog. The
 * new name is applied through the tree viewer's cell modifier under the "name" property, so the
 * rename takes the same path as in-place editing in the tree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions.dialog.RenameDialog;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;

public class RenameAction extends Action {


	private ComponentPageService componentPageService;
	/**
	 * The viewer is captured at construction; its cell modifier is read each time the action runs.
	 */
	private TreeViewer treeViewer;
	private IConfiguration configuration;
	
	public RenameAction(ComponentPageService componentPageService) {
        
		super(com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.Rename);
		this.componentPageService = componentPageService;
		this.treeViewer = componentPageService.getComponetPageTreeViewer();
		
	}
	
	@Override
	public void run() {
		// Uses the page's current configuration rather than a passed-in selection, so a
		// configuration must be current when run is called.
		configuration = componentPageService.getCurrentConfigration();
		RenameDialog dialog = new RenameDialog(componentPageService
				.getComposite().getShell(), configuration.getName(), 
				componentPageService,com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.RenameConfiguration);
		// Cancelling the dialog leaves the name unchanged.
		if (dialog.open() == Window.OK) {
			ICellModifier iCellModifier = treeViewer.getCellModifier();
			String newName = dialog.getNewName();
			iCellModifier.modify(configuration, "name", newName); //$NON-NLS-1$
		}
		
	}
}
