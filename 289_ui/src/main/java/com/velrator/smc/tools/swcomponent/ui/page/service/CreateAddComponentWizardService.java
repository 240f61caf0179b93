package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.wizard.AddComponentWizard;
import com.velrator.smc.tools.swcomponent.ui.wizard.page.ComponentSelectionPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Builds the add-component wizard and the dialog that shows it. Leaving the component selection
 * page hands the selected components, grouped by source, to the page provider of each source;
 * Finish then creates the configurations of every such provider and adds them to the project.
 */
public class CreateAddComponentWizardService {

	private ComponentPageService componentPageService;
	private AddComponentWizard wizard;
	private IPeripheralInformation peripheralInformation;

	/**
	 * The wizard offers every component; pageNum is handed to the wizard as it is.
	 */
	public CreateAddComponentWizardService(ComponentPageService componentPageService, int pageNum) {
		this.componentPageService = componentPageService;
		this.wizard = new AddComponentWizard(pageNum, componentPageService.getIsmcProject());
	}

	/**
	 * The wizard offers the given components, or with a configuration only the components of that
	 * configuration. Both may be null.
	 */
	public CreateAddComponentWizardService(ComponentPageService componentPageService,
			IConfiguration configuration, List<IComponent> components) {
		this.componentPageService = componentPageService;
		this.wizard = new AddComponentWizard(configuration, components, componentPageService.getIsmcProject());
		if (configuration != null) {
			getComponentSelectionPage().configurationFilter(configuration);
		}
	}

	/**
	 * The peripheral the new configurations are made for; null for none.
	 */
	public void setPeriPheralInformation(IPeripheralInformation peripheralInformation) {
		this.peripheralInformation = peripheralInformation;
	}

	/**
	 * A new dialog on the shell of the component page for each call.
	 */
	public WizardDialog getWizardDialog() {
		WizardDialog dialog = new WizardDialog(componentPageService.getComposite().getShell(), wizard) {
			// Configurations are created and added before super closes the dialog; cancelling
			// adds nothing.
			@Override
			protected void finishPressed() {
				if (getCurrentPage() == wizard.getComponentPage()) {
					handOverComponents();
					// Finish on the selection page: the pages Next would show build their items
					// (first free resource, default name) when their controls are created.
					for (IWizardPage page = wizard.getNextPage(getCurrentPage()); page != null; page = page.getNextPage()) {
						if (page.getControl() == null) {
							page.createControl(getCurrentPage().getControl().getParent());
						}
					}
				}
				List<IConfiguration> configurations = createConfigurations();
				if (!configurations.isEmpty()) {
					componentPageService.getComponentServiceEntry().addConfigurations(configurations);
				}
				componentPageService.refreshComponentPage(configurations);
				super.finishPressed();
			}
		};
		// Fired after the wizard has linked the provider pages and before the first of them is
		// shown, so a page builds its items from the components handed over here.
		dialog.addPageChangingListener(event -> {
			if (event.getCurrentPage() == wizard.getComponentPage()) {
				handOverComponents();
			}
		});
		return dialog;
	}

	private ComponentSelectionPage getComponentSelectionPage() {
		return (ComponentSelectionPage) wizard.getComponentPage();
	}

	private WizardPageProvider getWizardPageProvider(String source) {
		return (WizardPageProvider) wizard.getReadWizardPageRegistryService().getWizardPageProvider(source);
	}

	/**
	 * The peripheral is set before the components, because a provider builds its items when it
	 * gets the components.
	 */
	private void handOverComponents() {
		for (Map.Entry<String, List<IComponent>> entry : getComponentSelectionPage().getSourceComponentsMap()
				.entrySet()) {
			WizardPageProvider provider = getWizardPageProvider(entry.getKey());
			provider.setISMCProject(componentPageService.getIsmcProject());
			provider.setIPeripheralInformation(peripheralInformation);
			provider.setComponents(entry.getValue());
		}
	}

	/**
	 * A provider that gives null adds nothing.
	 */
	private List<IConfiguration> createConfigurations() {
		List<IConfiguration> configurations = new ArrayList<IConfiguration>();
		for (String source : getComponentSelectionPage().getSourceComponentsMap().keySet()) {
			List<IConfiguration> created = getWizardPageProvider(source).createConfiguration(componentPageService);
			if (created != null) {
				configurations.addAll(created);
			}
		}
		return configurations;
	}
}
