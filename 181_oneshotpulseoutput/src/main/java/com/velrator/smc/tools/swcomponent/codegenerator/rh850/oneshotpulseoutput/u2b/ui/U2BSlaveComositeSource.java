/*
 * Factory that builds the slave settings panel for this device variant by returning a
 * U2BSlaveComosite from the base source's creation hook.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BSlaveComositeSource extends SlaveCompositeSource
{

	public U2BSlaveComositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/**
	 * Receives the parent and style, while the allocatable stays with the base class given in the
	 * constructor.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style)
	{
		return new U2BSlaveComosite(parent,style);
	}
}
