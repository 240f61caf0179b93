/*
 * Restores the selected RTOS configuration to its defaults, then refreshes its grid so the shown
 * values match the reset model.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel.GridComposite;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ResetDefaultAction extends Action {

	private ComponentPageService componentPageService;

	public ResetDefaultAction(ComponentPageService componentPageService) {
		super(Messages.ResetDefault);
		this.componentPageService = componentPageService;
	}

	@Override
	public void run() {
		resetModelToDefault();
	}

	/**
	 * Reset model to default
	 */
	private void resetModelToDefault() {
		IStructuredSelection structuredSelection = (IStructuredSelection) componentPageService
				.getComponetPageTreeViewer().getSelection();
		// Takes the first selected element, which must be an RTOSConfiguration for this cast to
		// succeed.
		final RTOSConfiguration configuration = (RTOSConfiguration) structuredSelection.iterator().next();
		configuration.resetDefault();

		// The grid adapter is null when no grid is shown, and then only the model is reset.
		final GridComposite compositeSource = configuration.getAdapter(GridComposite.class);

		if (compositeSource != null) {
			compositeSource.updateComposite();
		}
	}
}
