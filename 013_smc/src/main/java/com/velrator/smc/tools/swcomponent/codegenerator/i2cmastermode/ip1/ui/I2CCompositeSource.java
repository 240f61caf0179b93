/*
 * Composite source bound to an allocatable, which it passes straight to AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class I2CCompositeSource extends AbstractCompositeSource {
	public I2CCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return null;
	}
}
