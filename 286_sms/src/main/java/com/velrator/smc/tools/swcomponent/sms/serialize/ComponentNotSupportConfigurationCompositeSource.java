/*
 * Adapts a ComponentNotSupportConfiguration to IConfigurationCompositeSource, so callers that ask
 * for a UI get a panel already bound to it.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class ComponentNotSupportConfigurationCompositeSource implements IConfigurationCompositeSource {

	private ComponentNotSupportConfiguration configuration;
	
	public ComponentNotSupportConfigurationCompositeSource(
			ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource#createComposite(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	public Composite createComposite(Composite parent, int style) {
		// Each call builds a new composite under the given parent and binds it with attachTo
		// before returning it, so the Remove button has a configuration to act on.
		ComponentNotSupportConfigurationComposite composite = new ComponentNotSupportConfigurationComposite(parent, style);
		composite.attachTo(configuration);
		return composite;
	}

}
