/*
 * Registers itself on its configuration and, on each createComposite call, builds a new
 * PFGComposite for that configuration.
 */
package com.velrator.smc.tools.swcomponent.pfg.composite.pfgcomposite;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import org.eclipse.swt.widgets.Composite;

public class PFGConfigurationCompositeSource implements IConfigurationCompositeSource {

	private PFGConfiguration pfgConfiguration;

	public PFGConfigurationCompositeSource(PFGConfiguration configuration) {
		this.pfgConfiguration = configuration;
		
		// Lets the configuration reach this source later.
		configuration.setCompositeSource(this);
	}

	@Override
	public Composite createComposite(Composite parent, int style) {

		return new PFGComposite(parent, style, this.pfgConfiguration);
	}

}
