/*
 * Composite source for the S1S4 PWM allocatable. The constructor hands the allocatable to
 * PWMCompositeSource, and createCompositeInternal is overridden so each composite built is an
 * S1S4PWMComposite, which carries the per-timer child dispatch.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * class S1S4PWMCompositeSource , This class represents the composite for S1S4PWM Allocatable class.
 * 
 */
public class S1S4PWMCompositeSource extends PWMCompositeSource
{

	public S1S4PWMCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new S1S4PWMComposite(parent, style);
	}

}
