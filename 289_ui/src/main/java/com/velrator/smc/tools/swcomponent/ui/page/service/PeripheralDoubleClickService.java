/*
 * Opens the add-component wizard when a peripheral node is double-clicked, offering the components
 * that fit that peripheral. For the peripheral whose id is "Others", it offers the components the
 * project supports that are not in the page service's component-peripheral collection. For any
 * other peripheral, it offers those the page service reports as connected to it. A double-click
 * whose first element is not a peripheral does nothing.
 */
package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.tools.swcomponent.component.IComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;

public class PeripheralDoubleClickService implements IDoubleClickListener {

	private ComponentPageService componentPageService;

	public PeripheralDoubleClickService(
			ComponentPageService componentPageService) {
		this.componentPageService = componentPageService;
	}

	@Override
	public void doubleClick(DoubleClickEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
		List<IComponent> components = null;
		IPeripheralInformation peripheralInformation = null;
		// Fetched before the selection check, although only the "Others" branch reads it.
		Collection<IComponent> componentNotOther = componentPageService
				.getComponetPeripheral();
		if (selection.getFirstElement() instanceof IPeripheralInformation) {
			peripheralInformation = (IPeripheralInformation) selection
					.getFirstElement();
			components = new ArrayList<IComponent>();
			for (IComponent component : componentPageService
					.getComponentService().getComponents()) {
				// An unsupported component under "Others" falls to the else branch, so the
				// connection test decides for it as well.
				if (peripheralInformation.getId().equals("Others")
						&& component.isSupport(componentPageService
								.getIsmcProject())) {
					if (!componentNotOther.contains(component)) {
						components.add(component);
					}
				} else {
					if (componentPageService.getPeripheralConnectionComponents(
							peripheralInformation, component)) {
						components.add(component);
					}
				}
			}

		} else {
			return;
		}

		// The wizard gets the filtered list and the peripheral; the dialog size is set before it
		// opens.
		CreateAddComponentWizardService createAddComponentWizardService = new CreateAddComponentWizardService(
				componentPageService, null, components);
		createAddComponentWizardService
				.setPeriPheralInformation(peripheralInformation);
		WizardDialog dialog = createAddComponentWizardService
				.getWizardDialog();
		dialog.setHelpAvailable(true);
		dialog.setMinimumPageSize(0, 300);
		dialog.setPageSize(500, 500);
		dialog.open();
	}

}
