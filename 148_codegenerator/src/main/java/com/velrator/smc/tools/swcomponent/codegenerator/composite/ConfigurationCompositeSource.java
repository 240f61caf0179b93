/*
 * Builds the UI for a configuration by delegating to the composite source that the configuration's
 * allocatable provides as an adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ConfigurationCompositeSource implements IConfigurationCompositeSource {

	private Configuration configuration;

	public ConfigurationCompositeSource(Configuration configuration) {
		this.configuration = configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		// The adapter is looked up again on each call rather than cached.
		ICompositeSource compositeSource = configuration
				.getAllocatable().getAdapter(ICompositeSource.class);

		return compositeSource.createComposite(parent, style);
	}

}
