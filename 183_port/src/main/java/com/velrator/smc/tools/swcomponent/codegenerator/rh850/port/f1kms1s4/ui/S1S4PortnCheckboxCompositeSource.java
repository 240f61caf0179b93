/*
 * Supplies the check-box composite for the S1S4 variant. All PortnCheckboxCompositeSource
 * behaviour is inherited; only the factory hook is overridden, so each composite it builds is an
 * S1S4PortnCheckboxComposite, and the Allocatable goes to the superclass unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource
{

	public S1S4PortnCheckboxCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new S1S4PortnCheckboxComposite(parent, style);
	}

}
