/*
 * Supplies the port-level composite for the S1S4 variant. All PortCompositeSource behaviour is
 * inherited; only the factory hook is overridden, so each composite it builds is an
 * S1S4PortComposite, and the Allocatable goes to the superclass unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4PortCompositeSource extends PortCompositeSource
{

	public S1S4PortCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new S1S4PortComposite(parent, style);
	}

}
