/*
 * Supplies the composite source for an SCI allocatable object. It passes the object to the base
 * class but builds no settings panel of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for the SCI allocatable object; it creates no composite.
 * 
 */
public class SCICompositeSource extends AbstractCompositeSource {

	public SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returning null means callers of this factory method get no composite for this object.
		return null;
	}

}
