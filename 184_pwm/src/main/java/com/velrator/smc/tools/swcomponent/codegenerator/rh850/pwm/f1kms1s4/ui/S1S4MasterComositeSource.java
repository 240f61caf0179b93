/*
 * Composite source for the S1S4 master allocatable. The allocatable goes to the
 * MasterCompositeSource constructor. createCompositeInternal is overridden so the composite built
 * for a parent and style is an S1S4MasterComosite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4MasterComositeSource extends MasterCompositeSource
{


	public S1S4MasterComositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);


	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new S1S4MasterComosite(parent, style);

	}

}
