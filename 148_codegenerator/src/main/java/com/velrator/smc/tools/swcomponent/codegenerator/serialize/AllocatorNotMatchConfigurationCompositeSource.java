/*
 * Supplies the editor panel for a mismatched allocator configuration by creating an
 * AllocatorNotMatchConfigurationComposite and binding the stored configuration to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class AllocatorNotMatchConfigurationCompositeSource implements IConfigurationCompositeSource
{
	private AllocatorNotMatchConfiguration configuration;
	
	public AllocatorNotMatchConfigurationCompositeSource(AllocatorNotMatchConfiguration configuration)
	{
		this.configuration = configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style)
	{
		// Builds a fresh composite on each call and binds it before returning, so the caller gets
		// widgets that already show the configuration's values and a working Remove button.
		AllocatorNotMatchConfigurationComposite composite = new AllocatorNotMatchConfigurationComposite(parent, style);
		composite.attachTo(configuration);
		return composite;
	}

}
