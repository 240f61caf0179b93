/*
 * Renames the page's current configuration: the action opens RenameDialog with the configuration's
 * present name and, only when the dialog closes with OK, passes the trimmed new name to the tree
 * viewer's cell modifier under the "name" property. The tree viewer is captured once at
 * construction, while the configuration is looked up again on every run.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
import com.velrator.smc.tools.swcomponent.elcl.ui.tree.action.dialog.RenameDialog;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;

public class RenameAction extends Action {
	private ComponentPageService componentPageService;
	private TreeViewer treeViewer;
	private IConfiguration configuration;

	public RenameAction(ComponentPageService componentPageService) {
		super(Messages.Rename);
		this.componentPageService = componentPageService;
		treeViewer = componentPageService.getComponetPageTreeViewer();
	}

	@Override
	public void run() {
		// Read on each run so the dialog targets whichever configuration is current when the
		// action fires.
		configuration = componentPageService.getCurrentConfigration();
		RenameDialog renameDialog = new RenameDialog(
				componentPageService.getComposite().getShell(),
				configuration.getName(), componentPageService,
				Messages.RenameConfiguration);
		if (renameDialog.open() == Window.OK) {
			ICellModifier cellModifier = treeViewer.getCellModifier();
			String newName = renameDialog.getNewName();
			// The edit goes through the viewer's cell modifier, so it follows the same path as an
			// in-tree edit of "name".
			cellModifier.modify(configuration, "name", newName);
		}
	}
}
