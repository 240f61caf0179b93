/*
 * Gives back an empty SWT composite with a fill layout; the configuration passed in is not kept.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class ConfigurationCompositeSource implements IConfigurationCompositeSource {

	public ConfigurationCompositeSource(PFGConfiguration configuration) {

	}

	@Override
	public Composite createComposite(Composite parent, int style) {
		Composite customComposite = new Composite(parent, style);
		// FillLayout makes any single child fill the whole composite.
		customComposite.setLayout(new FillLayout());
		return customComposite;
	}

}
