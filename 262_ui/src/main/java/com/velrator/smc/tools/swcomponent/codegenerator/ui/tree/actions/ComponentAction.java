/*
 * Menu action that adds new configurations of one component to the project. It asks the
 * add-component wizard's page registry for the page registered for the component's source. If that
 * page reports it can be advanced, it is shown in a wizard dialog and configurations are created
 * when Finish is pressed. Otherwise, configurations are created at once without a dialog. In both
 * paths, the new configurations are added to the project's component service entry and the
 * component page is refreshed with them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.page.ConfigurationSelectionPage;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.wizard.AddComponentWizard;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;

public class ComponentAction extends Action {

	private IComponent component;
	private ComponentPageService componentPageService;

	public ComponentAction(IComponent component,
			ComponentPageService componentPageService) {
		super(component.getDisplay());
		this.component = component;
		this.componentPageService = componentPageService;
	}

	@Override
	public void run() {
		AddComponentWizard wizardPage = new AddComponentWizard(
				1, componentPageService.getIsmcProject());
		// The registry result is cast to ConfigurationSelectionPage, so a provider registered for
		// this source must be of that type.
		final ConfigurationSelectionPage wPageProvider = (ConfigurationSelectionPage) wizardPage
				.getReadWizardPageRegistryService().getWizardPageProvider(
						component.getSource());

		wPageProvider.setISMCProject(componentPageService.getIsmcProject());
		wizardPage.addPage(wPageProvider);

		if (wPageProvider.canBeNexted()) {
			WizardDialog dialog = new WizardDialog(componentPageService
					.getComposite().getShell(), wizardPage) {
				@Override
				protected void finishPressed() {
					// Configurations are created only on Finish, before the base handling closes
					// the dialog.
					List<IConfiguration> configurations = wPageProvider
							.createConfiguration(componentPageService);
					IComponentServiceEntry iComponentServiceEntry = componentPageService
							.getComponentServiceEntry();
					iComponentServiceEntry.addConfigurations(configurations);
					

					componentPageService.refreshComponentPage(configurations);
					super.finishPressed();
				}
			};
			wPageProvider.setWizardDialog(dialog);
			wPageProvider.setComponent(component);
			dialog.setHelpAvailable(true);
			dialog.setMinimumPageSize(0, 300);
			dialog.setPageSize(500, 500);
			dialog.open();
		} else {
			// Without a dialog, the page is given the component and its focus is set, and then
			// configurations are created directly from its current state.
			wPageProvider.setComponent(component);
			wPageProvider.setTextFocus();
			List<IConfiguration> configurations = 
					wPageProvider.createConfiguration(componentPageService);
			IComponentServiceEntry iComponentServiceEntry = componentPageService
					.getComponentServiceEntry();
			iComponentServiceEntry.addConfigurations(configurations);
			
			componentPageService.refreshComponentPage(configurations);
		}

	}


}
