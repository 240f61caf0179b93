/*
 * Composite source for the S1S4 slave allocatable. The allocatable goes to SlaveCompositeSource,
 * and createCompositeInternal is overridden to build an S1S4SlaveComosite from the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4SlaveComositeSource extends SlaveCompositeSource
{


	public S1S4SlaveComositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);


	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new S1S4SlaveComosite(parent, style);

	}

}
