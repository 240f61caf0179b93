package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite factory
 */
public class OiofperiodCompositeSource extends AbstractCompositeSource
{
	/**
	 * Constructor
	 * @param allocatable
	 */
	public OiofperiodCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**
	 * Create composite ui
	 * @param parent {@link Composite}
	 * @param style style bits
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,int style)
	{
		// Each call builds a new composite whose widgets belong to the given parent.
		return new OiofperiodComposite(parent,style);
	}
}
