/*
 * Composite source for the ip1b1 I2C variant that passes its Allocatable to
 * AbstractCompositeSource; its createCompositeInternal returns null for any parent and style, so
 * it creates no panel of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class I2CCompositeSourceIP1B1  extends AbstractCompositeSource {
	
	/**
	 * Instantiates a new i2 c composite source ip1 b1.
	 *
	 * @param allocatalbe the allocatalbe
	 */
	public I2CCompositeSourceIP1B1(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return null;
	}

}
