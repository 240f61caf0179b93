package com.velrator.smc.tools.swcomponent.pfg.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.pfg.component.APIMode;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Check-box action that switches a PFG configuration between INIT_API and FULL_API. It is checked
 * while the mode is INIT_API.
 */
public class APIModeAction extends Action {

	private PFGConfiguration configuration;
	private ComponentPageService componentPageService;

	public APIModeAction(ComponentPageService componentPageService, ISelection selection) {
		super(Messages.InitAPIMode, AS_CHECK_BOX);
		this.componentPageService = componentPageService;
		Object object = ((IStructuredSelection) selection).getFirstElement();
		if (object instanceof PFGConfiguration) {
			configuration = (PFGConfiguration) object;
			setChecked(configuration.getAPIMode() == APIMode.INIT_API);
		}
	}

	@Override
	public void run() {
		boolean initApi = configuration.getAPIMode() != APIMode.INIT_API;
		setChecked(initApi);
		configuration.setAPIMode(initApi ? APIMode.INIT_API : APIMode.FULL_API);
		// The mode is kept with the editor's next save.
		componentPageService.getComponentPage().setDirty(true);
	}
}
