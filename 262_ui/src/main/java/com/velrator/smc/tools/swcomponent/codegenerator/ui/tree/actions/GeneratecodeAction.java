/*
 * Check-box action that switches a configuration's in-use flag through the component page service.
 * Its check state is taken from the first selected configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class GeneratecodeAction extends Action {

	private IConfiguration iConfiguration;
	private ComponentPageService componentPageService;

	public GeneratecodeAction(ComponentPageService componentPageService, ISelection selection) {
        
		super(com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages.GenerateCode, IAction.AS_CHECK_BOX);
		this.componentPageService = componentPageService;
		IStructuredSelection sel = (IStructuredSelection) selection;
		Object object = sel.getFirstElement();
		if (object instanceof IConfiguration) {
			this.iConfiguration = (IConfiguration) object;
			setChecked(iConfiguration.getInuse());
		}
	}
	@Override
	public void run() {

		// The check box is flipped to the opposite of the current flag, and the page service is
		// asked to apply the same value. For example, a configuration that is not in use becomes
		// in use and checked.
		if (iConfiguration.getInuse() == false) {
			setChecked(true);
			componentPageService.setConfigurationInuse(iConfiguration, true);		
		} else {
			setChecked(false);
			componentPageService.setConfigurationInuse(iConfiguration, false);
		}
	}
}
