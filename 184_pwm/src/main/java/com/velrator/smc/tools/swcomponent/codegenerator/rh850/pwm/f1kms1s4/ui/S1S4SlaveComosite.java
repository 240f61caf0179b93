/*
 * Slave composite for the S1S4 family; the constructor passes parent and SWT style to
 * SlaveComposite and inherits all behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * PWM Slave allocatable's composite
 * 
 */
public class S1S4SlaveComosite extends SlaveComposite
{

	public S1S4SlaveComosite(Composite parent, int style)
	{
		super(parent, style);

	}


}
