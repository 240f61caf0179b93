/*
 * Creates the not-installed panel for one configuration. Each createComposite call builds a new
 * panel and fills it from the configuration given at construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class ComponentUnistalledConfigurationCompositeSource implements
		IConfigurationCompositeSource {

	private ComponentUnistalledConfiguration configuration;

	public ComponentUnistalledConfigurationCompositeSource(
			ComponentUnistalledConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Attaching at once means the caller never sees the placeholder values.
	 */
	@Override
	public Composite createComposite(Composite parent, int style) {
		ComponentUnistalledConfigurationComposite composite = new ComponentUnistalledConfigurationComposite(
				parent, style);
		composite.attachTo(configuration);
		return composite;
	}

}
