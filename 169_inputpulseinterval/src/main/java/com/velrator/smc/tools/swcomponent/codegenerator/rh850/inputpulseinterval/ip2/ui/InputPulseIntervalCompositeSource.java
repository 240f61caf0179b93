/*
 * Factory for the input pulse interval settings panel. The constructor passes the allocatable to
 * the base class, and createCompositeInternal builds an InputPulseIntervalComposite under the
 * given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputPulseIntervalCompositeSource extends AbstractCompositeSource{
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#AbstractCompositeSource(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable)
	 */
	public InputPulseIntervalCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		// Returns a fresh composite on each call, created with the caller's parent and SWT style
		// bits.
		return new InputPulseIntervalComposite(parent, style);
	}
}
