/*
 * Check-box action that toggles whether the selected configuration is in use: the constructor
 * takes the first selected element and shows its current flag, and run inverts the flag through
 * the page service.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Check-box action that switches the selected configuration's in-use flag.
 */
public class GeneratecodeAction extends Action {

	private IConfiguration iConfiguration;
	private ComponentPageService componentPageService;

	public GeneratecodeAction(ComponentPageService componentPageService, ISelection selection) {
		super(Messages.GenerateCode, AS_CHECK_BOX);
		this.componentPageService = componentPageService;
		Object object = ((IStructuredSelection) selection).getFirstElement();
		if (object instanceof IConfiguration) {
			iConfiguration = (IConfiguration) object;
			setChecked(iConfiguration.getInuse());
		}
	}

	@Override
	public void run() {
		// The new state comes from the configuration, not the check box, so each run inverts the
		// stored flag; the check mark is set to match before the service applies it.
		boolean inuse = !iConfiguration.getInuse();
		setChecked(inuse);
		componentPageService.setConfigurationInuse(iConfiguration, inuse);
	}
}
