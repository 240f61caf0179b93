/*
 * Hands out the panel for one unsupported-component configuration. Each createComposite call
 * builds a fresh panel and attaches it to the configuration given at construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class ComponentNotSupportConfigurationCompositeSource implements
		IConfigurationCompositeSource {

	private ComponentNotSupportConfiguration configuration;

	public ComponentNotSupportConfigurationCompositeSource(
			ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Attaching straight after construction means the returned panel already shows real values and
	 * its Remove button has a target.
	 */
	@Override
	public Composite createComposite(Composite parent, int style) {
		ComponentNotSupportConfigurationComposite composite = new ComponentNotSupportConfigurationComposite(
				parent, style);
		composite.attachTo(configuration);
		return composite;
	}

}
