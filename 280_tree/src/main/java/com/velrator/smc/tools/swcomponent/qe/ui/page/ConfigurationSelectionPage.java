/*
 * setComponent puts the chosen component into the list that createConfiguration walks; the page
 * offers no next page, reports that it can create configurations and shows an empty one-column
 * composite.
 */
package com.velrator.smc.tools.swcomponent.qe.ui.page;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.qe.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.qe.component.QEComponent;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Last page of the add-component wizard for QE components. It asks nothing: each chosen component
 * gets one configuration named "Config_" and the component name, or keeps the one it already has.
 */
public class ConfigurationSelectionPage extends WizardPageProvider {

	@Override
	public void setComponent(IComponent iComponent) {
		super.setComponent(iComponent);
		// Each call replaces the list, so only the last component set is kept.
		components = new ArrayList<IComponent>();
		components.add(iComponent);
	}

	@Override
	public boolean canBeNexted() {
		return false;
	}

	@Override
	public boolean canCreateConfiguration() {
		return true;
	}

	@Override
	public List<IConfiguration> createConfiguration(ComponentPageService componentPageService) {
		// Without a prior setComponent call there is nothing to create, and null rather than an
		// empty list is returned.
		if (components == null || components.isEmpty()) {
			return null;
		}
		IComponentServiceEntry serviceEntry = componentPageService.getComponentServiceEntry();
		List<IConfiguration> configurations = new ArrayList<IConfiguration>();
		for (IComponent component : components) {
			// A component with no configuration in the service entry gets a new QEConfiguration
			// built from a context created for the project and that context's model.
			if (serviceEntry.getConfigurations(component.getId()).isEmpty()) {
				AbstractComponentContext context = (AbstractComponentContext) component.createContext(project);
				configurations.add(new QEConfiguration(context, "Config_" + ((QEComponent) component).getName(), true, //$NON-NLS-1$
						context.createModel()));
			} else {
				// Otherwise the first configuration the entry returns is reused, so a component
				// that already has one gets no second.
				configurations.add(serviceEntry.getConfigurations(component.getId()).iterator().next());
			}
		}
		return configurations;
	}

	@Override
	public void createControl(Composite parent) {
		// The page asks nothing, so an empty composite is its control.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		setControl(composite);
	}
}
