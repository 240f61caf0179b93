/*
 * Context-menu action that adds a component to a selected peripheral. It is labelled with the
 * component's display text. When run, it builds an add-component wizard around the page provider
 * registered for the component's source. Depending on that provider, the configurations are either
 * created at once or created when the wizard dialog finishes. In both cases they are stored in the
 * page service's component entry and the page is refreshed with them.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service.action;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.wizard.AddComponentWizard;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;

public class ComponentAction extends Action {

	private IComponent component;
	private ComponentPageService componentPageService;
	private IPeripheralInformation peripheralInformation;
	


	public ComponentAction(IComponent component,
			ComponentPageService componentPageService,
			IPeripheralInformation peripheralInformation) {
		super(component.getDisplay());
		this.component = component;
		this.componentPageService = componentPageService;
		this.peripheralInformation = peripheralInformation;
	}

	@Override
	public void run() {
		
		// A new wizard is built on every run, so no page state carries over between invocations.
		AddComponentWizard wizardPage = new AddComponentWizard(
				1,
				componentPageService.getIsmcProject());
		// The provider is looked up by the component's source and cast, so whatever is registered
		// for that source must be a WizardPageProvider.
		final WizardPageProvider wizardPageProvider = (WizardPageProvider) wizardPage
				.getReadWizardPageRegistryService().getWizardPageProvider(
						component.getSource());
		wizardPageProvider.setISMCProject(componentPageService.getIsmcProject());
		wizardPage.addPage(wizardPageProvider);
		// When the provider reports it cannot be nexted, no dialog is shown. The peripheral and
		// component are set on it, focus goes to its text, and configurations are created, stored
		// and shown immediately.
		if (!wizardPageProvider.canBeNexted()) {
			wizardPageProvider.setIPeripheralInformation(peripheralInformation);
			wizardPageProvider.setComponent(component);
			wizardPageProvider.setTextFocus();
			List<IConfiguration> configurations = wizardPageProvider
					.createConfiguration(componentPageService);
			componentPageService.getComponentServiceEntry().addConfigurations(
					configurations);
			componentPageService.refreshComponentPage(configurations);
		} else {

			// The finish handler is overridden so configurations are created, stored and refreshed
			// before the superclass runs the wizard's own finish handling.
			WizardDialog dialog = new WizardDialog(componentPageService
					.getComposite().getShell(), wizardPage) {
				@Override
				protected void finishPressed() {
					List<IConfiguration> configurations = wizardPageProvider
							.createConfiguration(componentPageService);
					componentPageService.getComponentServiceEntry()
							.addConfigurations(configurations);
					componentPageService.refreshComponentPage(configurations);
					super.finishPressed();
				}
			};


			// Peripheral and component are set before the dialog opens so the page has them when
			// it is first shown.
			wizardPageProvider.setIPeripheralInformation(peripheralInformation);
			wizardPageProvider.setComponent(component);
			dialog.setHelpAvailable(true);
			// The page is at least 300 pixels high and starts at 500 by 500.
			dialog.setMinimumPageSize(0, 300);
			dialog.setPageSize(500, 500);
			dialog.open();
		}
	}

}
