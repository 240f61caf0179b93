/*
 * Check-box menu action that switches a code-generator configuration between the INIT_API and
 * FULL_API modes and marks the component page dirty. The constructor takes the first selected
 * element and sets the initial check state from that element's current mode. The static
 * showAPIModeAction decides whether the menu offers the action at all.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.component.APIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class APIModeAction extends Action {

	private Configuration configuration;
	private ComponentPageService componentPageService;

	public APIModeAction(ComponentPageService componentPageService, ISelection selection) {
        
		super(com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.InitAPIMode, IAction.AS_CHECK_BOX);
		this.componentPageService = componentPageService;
		
		// Only the first element of the selection is used. run needs a Configuration here, and
		// showAPIModeAction checks the same type.
		IStructuredSelection sel = (IStructuredSelection) selection;
		Object object = sel.getFirstElement();
		if (object instanceof Configuration) {
			configuration = (Configuration) object;
			setChecked(configuration.getAPIMode() == APIMode.INIT_API);
		}
	}
	
	@Override
	public void run() {
		// The check state is set explicitly to mirror the new mode. For example, INIT_API becomes
		// FULL_API and the box is unchecked.
		if (configuration.getAPIMode() == APIMode.INIT_API) {
			this.setChecked(false);
			configuration.setAPIMode(APIMode.FULL_API);
		} else {
			this.setChecked(true);
			configuration.setAPIMode(APIMode.INIT_API);
		}
		// Marks the page dirty so the mode change counts as an unsaved edit.
		componentPageService.getComponentPage().setDirty(true);
	}
	

	
	/**
	 * Returns false for one specific device family, for any object that is not a Configuration,
	 * and when the project-level init API mode setting is on. In every other case it returns true.
	 */
	static public boolean showAPIModeAction(ISMCProject smcProject, Object object) {
		String familyId = PlatformUtility.getFamilyId(smcProject);
		if ("RH850".equals(familyId)) { //$NON-NLS-1$
			return false;
		}
		if (!(object instanceof Configuration)) {
			return false;
		}
		return !CodeUtility.getInitAPIMode(smcProject);
	}
}
