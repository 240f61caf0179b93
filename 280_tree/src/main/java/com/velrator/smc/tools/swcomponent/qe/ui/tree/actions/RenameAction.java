/*
 * Renames the current configuration through a dialog. The tree viewer is taken from the page
 * service when the action is built, while the configuration is read from the service on each run.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.ui.tree.actions.dialog.RenameDialog;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;

public class RenameAction extends Action {
	private ComponentPageService componentPageService;
	private TreeViewer treeViewer;
	private IConfiguration configuration;

	public RenameAction(ComponentPageService rComponentPageService) {
		super(Messages.Rename);
		this.componentPageService = rComponentPageService;
		this.treeViewer = rComponentPageService.getComponetPageTreeViewer();
	}

	@Override
	public void run() {
		configuration = componentPageService.getCurrentConfigration();
		RenameDialog renameDialog = new RenameDialog(componentPageService.getComposite().getShell(),
				configuration.getName(), componentPageService, Messages.RenameConfiguration);
		// The new name goes through the viewer's cell modifier under the "name" property, the same
		// path as editing the cell in place. Cancelling leaves the name unchanged.
		if (renameDialog.open() == Dialog.OK) {
			ICellModifier cellModifier = treeViewer.getCellModifier();
			String newName = renameDialog.getNewName();
			cellModifier.modify(configuration, "name", newName);
		}
	}
}
