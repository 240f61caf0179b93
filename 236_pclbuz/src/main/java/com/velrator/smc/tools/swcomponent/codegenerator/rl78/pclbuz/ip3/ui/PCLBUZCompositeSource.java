/*
 * Supplies the PCLBUZ panel to the composite framework: the allocatable is passed to the base
 * class, and each call to createCompositeInternal builds a new PCLBUZComposite on the given parent
 * and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is used to create UI of PCLBUZ.
 */
public class PCLBUZCompositeSource extends AbstractCompositeSource
{
	public PCLBUZCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new PCLBUZComposite(parent, style);
	}
}
