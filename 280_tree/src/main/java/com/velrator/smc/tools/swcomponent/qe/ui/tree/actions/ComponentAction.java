/*
 * A menu action, labelled with a component's display name, that adds configurations of that
 * component to the project. It takes the component's selection page from the wizard's registry,
 * keyed by the component's source. It then either creates the configurations at once or opens the
 * wizard and creates them on Finish. Both paths add the result to the service entry and refresh
 * the page with it.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.ui.page.ConfigurationSelectionPage;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.wizard.AddComponentWizard;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;

public class ComponentAction extends Action {
	private IComponent component;
	private ComponentPageService componentPageService;

	public ComponentAction(IComponent component, ComponentPageService rComponentPageService) {
		super(component.getDisplay());
		this.component = component;
		this.componentPageService = rComponentPageService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		AddComponentWizard rAddComponentWizard = new AddComponentWizard(1,
				componentPageService.getIsmcProject());

		// The page registered for this source must be a ConfigurationSelectionPage, or the cast
		// fails.
		final ConfigurationSelectionPage wizardPageProvider = (ConfigurationSelectionPage) rAddComponentWizard
				.getReadWizardPageRegistryService().getWizardPageProvider(component.getSource());
		wizardPageProvider.setISMCProject(componentPageService.getIsmcProject());
		rAddComponentWizard.addPage(wizardPageProvider);

		// When the page reports that it cannot advance, the wizard is never shown and the
		// configurations are built from the page's current state.
		if (!wizardPageProvider.canBeNexted()) {

			wizardPageProvider.setComponent(component);
			wizardPageProvider.setTextFocus();
			List<IConfiguration> configuration = wizardPageProvider.createConfiguration(componentPageService);
			componentPageService.getComponentServiceEntry().addConfigurations(configuration);
			componentPageService.refreshComponentPage(configuration);

		} else {

			WizardDialog rWizardDialog = new WizardDialog(componentPageService.getComposite().getShell(),
					rAddComponentWizard) {
				@Override
				protected void finishPressed() {
					List<IConfiguration> configuration = wizardPageProvider
							.createConfiguration(componentPageService);
					componentPageService.getComponentServiceEntry().addConfigurations(configuration);
					componentPageService.refreshComponentPage(configuration);
					super.finishPressed();
				}
			};

			// setComponent runs before open so the page knows its component when it is first
			// shown.
			wizardPageProvider.setComponent(component);
			rWizardDialog.setHelpAvailable(true);
			rWizardDialog.setMinimumPageSize(0, 300);
			rWizardDialog.setPageSize(500, 500);
			rWizardDialog.open();
		}
	}
}
