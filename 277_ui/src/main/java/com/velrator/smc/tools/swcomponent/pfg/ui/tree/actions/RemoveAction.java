/*
 * Reads the tree viewer's selection when run rather than when built, so it acts on whatever is
 * selected at that moment; the page service supplies the shell, the entry that removes the
 * configuration and the clearing of the module composite.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Removes the configuration selected in the component page tree after the user confirms.
 */
public class RemoveAction extends Action {

	private ComponentPageService componentPageService;

	public RemoveAction(ComponentPageService componentPageService) {
		super(Messages.Remove);
		this.componentPageService = componentPageService;
	}

	@Override
	public void run() {
		IStructuredSelection selection = (IStructuredSelection) componentPageService.getComponetPageTreeViewer()
				.getSelection();
		// An empty selection or a first element that is not a configuration ends the action
		// without a dialog; only the first element is ever removed.
		if (selection.isEmpty() || !(selection.getFirstElement() instanceof IConfiguration)) {
			return;
		}
		if (MessageDialog.openQuestion(componentPageService.getCompositeModule().getShell(), Messages.Question,
				Messages.QuestionRemove)) {
			componentPageService.getComponentServiceEntry()
					.removeConfiguration((IConfiguration) selection.getFirstElement());
			// Clearing follows removal; answering no leaves both the configuration and the
			// composite untouched.
			componentPageService.clearContent(componentPageService.getCompositeModule());
		}
	}
}
