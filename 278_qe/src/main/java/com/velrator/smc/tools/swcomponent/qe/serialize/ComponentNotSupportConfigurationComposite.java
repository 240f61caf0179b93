/*
 * An SWT composite that adds no controls of its own; attachTo takes the configuration but does
 * nothing with it.
 */
package com.velrator.smc.tools.swcomponent.qe.serialize;

import org.eclipse.swt.widgets.Composite;

class ComponentNotSupportConfigurationComposite extends Composite {

	public ComponentNotSupportConfigurationComposite(Composite parent,
			int style) {
		super(parent, style);
	}

	public void attachTo(ComponentNotSupportConfiguration configuration) {

	}

}
