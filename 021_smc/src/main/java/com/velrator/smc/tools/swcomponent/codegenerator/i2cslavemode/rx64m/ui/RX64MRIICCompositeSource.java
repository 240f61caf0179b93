/*
 * Ties an allocatable to the RX64M composite. The inherited source logic calls
 * createCompositeInternal, and this subclass changes only which composite class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.RIICCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MRIICCompositeSource extends RIICCompositeSource {
	public RX64MRIICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call returns a new RX64MRIICComposite with the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX64MRIICComposite(parent, style);
	}
}
