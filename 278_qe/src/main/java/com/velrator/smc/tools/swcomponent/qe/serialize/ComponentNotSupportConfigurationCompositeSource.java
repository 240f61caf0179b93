/*
 * Supplies the panel for a not-supported configuration, holding the configuration given at
 * construction and attaching it to each composite it creates.
 */
package com.velrator.smc.tools.swcomponent.qe.serialize;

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
	 * Each call makes a new composite under parent, which SWT disposes together with that parent.
	 */
	public Composite createComposite(Composite parent, int style) {

		ComponentNotSupportConfigurationComposite composite = new ComponentNotSupportConfigurationComposite(
				parent, style);
		composite.attachTo(configuration);
		return composite;
	}
}
