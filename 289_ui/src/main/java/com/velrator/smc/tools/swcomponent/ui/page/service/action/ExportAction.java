/*
 * Action that opens the configuration export wizard for the page's project. The dialog is parented
 * to the shell of the page's composite.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.wizard.ExportConfigurationWizard;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;

public class ExportAction extends Action {

	private ComponentPageService componentPageService;

	public ExportAction(ComponentPageService componentPageService) {
		this.componentPageService = componentPageService;
	}

	/**
	 * When the action is run, the export wizard is created and opened.
	 */
	@Override
	public void run() {
		// A new wizard and dialog are built on each run. The wizard receives only the project, not
		// the page service.
		ExportConfigurationWizard wizardPage = new ExportConfigurationWizard(
				componentPageService.getIsmcProject());
		WizardDialog dialog = new WizardDialog(componentPageService
				.getComposite().getShell(), wizardPage);
		// The help button is hidden and pages are at least 300 pixels high, with width left
		// unconstrained.
		dialog.setHelpAvailable(false);
		dialog.setMinimumPageSize(0, 300);
		dialog.open();
	}
}
