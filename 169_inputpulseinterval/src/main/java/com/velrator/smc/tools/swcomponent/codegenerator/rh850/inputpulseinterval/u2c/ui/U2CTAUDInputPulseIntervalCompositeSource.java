/*
 * Supplies the composite source for an allocatable. The constructor hands the allocatable to the
 * inherited source, and createCompositeInternal builds a new U2CTAUDInputPulseIntervalComposite on
 * each call with the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui.InputpulseintervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUDInputPulseIntervalCompositeSource extends InputpulseintervalCompositeSource 
	{
	

	public U2CTAUDInputPulseIntervalCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		return new U2CTAUDInputPulseIntervalComposite(parent, style);
	}


}
