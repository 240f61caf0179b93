/*
 * Action that opens the configuration import wizard in a dialog parented to the page composite's
 * shell.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.wizard.ImportConfigurationWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;

public class ImportAction extends Action {

	private ComponentPageService componentPageService;

	public ImportAction(ComponentPageService componentPageService) {
		this.componentPageService = componentPageService;
	}

	@Override
	public void run() {
		// Unlike export, the wizard is given the whole page service rather than just the project.
		// A new wizard and dialog are built on each run.
		final ImportConfigurationWizard wizardPage = new ImportConfigurationWizard(
				componentPageService);
		WizardDialog dialog = new WizardDialog(componentPageService
				.getComposite().getShell(), wizardPage);

		// The help button is hidden and pages are at least 300 pixels high.
		dialog.setHelpAvailable(false);
		dialog.setMinimumPageSize(0, 300);
		dialog.open();
	}
}
