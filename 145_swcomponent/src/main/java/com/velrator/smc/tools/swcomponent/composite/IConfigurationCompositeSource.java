/*
 * Supplies an SWT Composite created under a given parent with style bits.
 */
package com.velrator.smc.tools.swcomponent.composite;

import org.eclipse.swt.widgets.Composite;

public interface IConfigurationCompositeSource {

	Composite createComposite(Composite parent, int style);
	
}
