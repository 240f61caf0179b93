/*
 * Master composite for the S1S4 family; the constructor passes parent and SWT style to
 * MasterComposite, so all behaviour is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * PWM Master allocatable's composite
 * 
 */
public class S1S4MasterComosite extends MasterComposite
{

	public S1S4MasterComosite(Composite parent, int style)
	{
		super(parent, style);

	}


}
