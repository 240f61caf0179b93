/*
 * A check-box menu action that switches a configuration between in use and not in use. The
 * configuration is the first element of the selection given to the constructor. The check mark
 * starts from its current in-use state.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class GeneratecodeAction extends Action {

	private IConfiguration iConfiguration;
	private ComponentPageService componentPageService;

	public GeneratecodeAction(ComponentPageService rComponentPageService, ISelection selection) {
		super(Messages.GenerateCode, IAction.AS_CHECK_BOX);
		componentPageService = rComponentPageService;
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		Object object = structuredSelection.getFirstElement();
		if (object instanceof IConfiguration) {
			iConfiguration = (IConfiguration) object;
			setChecked(iConfiguration.getInuse());
		}

	}

	/**
	 * Each run flips the state: both the check mark and the page service's in-use flag are set to
	 * the opposite of the current getInuse value.
	 */
	public void run() {
		if (!iConfiguration.getInuse()) {
			setChecked(true);
			componentPageService.setConfigurationInuse(iConfiguration, true);
		} else {
			setChecked(false);
			componentPageService.setConfigurationInuse(iConfiguration, false);
		}
	}

}
