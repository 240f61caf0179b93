/*
 * Supplies the editor panel for an unknown-source configuration: it holds the configuration given
 * at construction and, on each createComposite call, builds a new
 * UnknownSourceConfigurationComposite under the parent and attaches that configuration so the
 * panel shows its details.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * this class for unknown source configuration editor.
 * 
 *
 */
class UnknownSourceConfigurationCompositeSource implements
		IConfigurationCompositeSource {

	private UnknownSourceConfiguration configuration;
	
	/**
	 * constructor.
	 * @param configuration configuration.
	 */
	public UnknownSourceConfigurationCompositeSource(
			UnknownSourceConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		UnknownSourceConfigurationComposite composite =
				new UnknownSourceConfigurationComposite(parent, style);
		composite.attachTo(configuration);
		return composite;
	}
}
