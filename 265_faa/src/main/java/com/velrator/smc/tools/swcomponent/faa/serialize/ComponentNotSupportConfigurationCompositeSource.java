/*
 * Makes the panel for a not-supported configuration: each createComposite call builds a new
 * composite and attaches the configuration given at construction.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class ComponentNotSupportConfigurationCompositeSource implements
		IConfigurationCompositeSource {

	private ComponentNotSupportConfiguration configuration;
	public ComponentNotSupportConfigurationCompositeSource(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}
	@Override
	public Composite createComposite(Composite parent, int style) {
		ComponentNotSupportConfigurationComposite composite = new ComponentNotSupportConfigurationComposite(parent, style);
		// Attaching before the composite is returned gives the Remove button a configuration to
		// act on.
		composite.attachTo(configuration);
		return composite;
	}

}
