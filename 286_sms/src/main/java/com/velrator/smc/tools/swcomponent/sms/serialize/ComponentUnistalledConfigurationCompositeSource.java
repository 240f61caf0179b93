/*
 * Adapts a ComponentUninstalledConfiguration to IConfigurationCompositeSource, so the UI can ask
 * for a panel that shows it.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

class ComponentUnistalledConfigurationCompositeSource implements IConfigurationCompositeSource {

	private ComponentUninstalledConfiguration configuration;
	
	public ComponentUnistalledConfigurationCompositeSource(
			ComponentUninstalledConfiguration configuration) {
		this.configuration = configuration;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource#createComposite(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	public Composite createComposite(Composite parent, int style) {
		// Each call builds a new composite as a child of parent and binds it to the stored
		// configuration before returning it.
		ComponentUnistalledConfigurationComposite composite = new ComponentUnistalledConfigurationComposite(parent, style);
		composite.attachTo(configuration);
		return composite;
	}

}
