package com.velrator.smc.tools.swcomponent.sms.ui.page;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.component.SMSComponent;
import com.velrator.smc.tools.swcomponent.sms.component.SMSComponentContext;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Last page of the add-component wizard for the SMS component. It asks nothing: each chosen component gets a new
 * configuration named "Config_" and the component name (with a number where the project has that name already), its
 * flowchart the one the component's model creates for the project (start and end connected).
 */
public class ConfigurationSelectionPage extends WizardPageProvider {

	@Override
	public void setComponent(IComponent iComponent) {
		super.setComponent(iComponent);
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
		if (components == null || components.isEmpty()) {
			return null;
		}
		IComponentServiceEntry serviceEntry = componentPageService.getComponentServiceEntry();
		List<IConfiguration> configurations = new ArrayList<IConfiguration>();
		for (IComponent component : components) {
			SMSComponentContext context = (SMSComponentContext) component.createContext(project);
			Diagram diagram = context.getModel().createDiagram();
			String name = "Config_" + ((SMSComponent) component).getName(); //$NON-NLS-1$
			String freeName = name;
			for (int index = 1; serviceEntry.getConfiguration(freeName) != null; index++) {
				freeName = name + index;
			}
			configurations.add(new SMSConfiguration(freeName, true, diagram));
		}
		return configurations;
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		setControl(composite);
	}
}
