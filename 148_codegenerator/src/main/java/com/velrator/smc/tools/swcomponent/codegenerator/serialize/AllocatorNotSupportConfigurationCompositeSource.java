/*
 * Supplies the editor panel for an unsupported allocator configuration by creating an
 * AllocatorNotSupportConfigurationComposite and binding the stored configuration to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class AllocatorNotSupportConfigurationCompositeSource implements IConfigurationCompositeSource
{
	private AllocatorNotSupportConfiguration configuration;
	
	public AllocatorNotSupportConfigurationCompositeSource(AllocatorNotSupportConfiguration configuration)
	{
		this.configuration = configuration;
	}

	@Override
	public Composite createComposite(Composite parent, int style)
	{
		// A new composite per call, bound before return, so the caller receives widgets already
		// showing the configuration and a working Remove button.
		AllocatorNotSupportConfigurationComposite composite = new AllocatorNotSupportConfigurationComposite(parent, style);
		composite.attachTo(configuration);
		return composite;
	}

}
