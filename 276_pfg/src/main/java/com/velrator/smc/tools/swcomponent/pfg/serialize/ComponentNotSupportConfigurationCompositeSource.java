/*
 * Creates the unsupported-component panel for a configuration, handing each new panel the
 * configuration it was built for.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class ComponentNotSupportConfigurationCompositeSource implements IConfigurationCompositeSource {
	private ComponentNotSupportConfiguration configuration;

	public ComponentNotSupportConfigurationCompositeSource(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		ComponentNotSupportConfigurationComposite composite = new ComponentNotSupportConfigurationComposite(parent,
				style);
		// Attaching right after construction gives the panel's link handler the configuration
		// whose project it reads when clicked.
		composite.attachTo(this.configuration);
		return composite;
	}
}
