/*
 * Toggles the API mode of the configuration that opens a tree selection, then marks the component
 * page dirty. The static helper uses the project's device family and its project-wide init API
 * setting to decide whether the action is offered.
 */
package com.velrator.smc.tools.swcomponent.sms.ui.tree.actions;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.sms.component.APIMode;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Check-box action that switches an SMS configuration between INIT_API and FULL_API. It is checked
 * while the mode is INIT_API.
 */
public class APIModeAction extends Action {

	/**
	 * Null when the first selected element is not an SMS configuration; run then returns without
	 * changing anything.
	 */
	private SMSConfiguration configuration;
	private ComponentPageService componentPageService;

	public APIModeAction(ComponentPageService componentPageService, ISelection selection) {
		super(Messages.InitAPIMode, IAction.AS_CHECK_BOX);
		this.componentPageService = componentPageService;
		// The selection must be an IStructuredSelection or this cast throws; only its first
		// element is used.
		Object object = ((IStructuredSelection) selection).getFirstElement();
		if (object instanceof SMSConfiguration) {
			configuration = (SMSConfiguration) object;
			setChecked(configuration.getAPIMode() == APIMode.INIT_API);
		}
	}

	@Override
	public void run() {
		if (configuration == null) {
			return;
		}
		// The check mark changes with the mode, so the box still shows INIT_API after every click.
		if (configuration.getAPIMode() == APIMode.INIT_API) {
			setChecked(false);
			configuration.setAPIMode(APIMode.FULL_API);
		} else {
			setChecked(true);
			configuration.setAPIMode(APIMode.INIT_API);
		}
		// Marks the page dirty so the new mode counts as an unsaved change of the component page.
		componentPageService.getComponentPage().setDirty(true);
	}

	/**
	 * Shown outside the "RH850" family, and only while the project-level init API mode is off.
	 */
	public static boolean showAPIModeAction(ISMCProject smcProject) {
		if ("RH850".equals(PlatformUtility.getFamilyId(smcProject))) { //$NON-NLS-1$
			return false;
		}
		return !CodeUtility.getInitAPIMode(smcProject);
	}
}
