package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

/* Source of composite of Input Signal Width adapter */
public class C1MTAUDInputSignalWidthCompositeSource extends
		InputSignalWidthCompositeSource
{

	/** Constructor */
	public C1MTAUDInputSignalWidthCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**
	 * 	Create instance of composite
	 *  @param parent A composite as the parent of the item content
	 *   @param style	A give style parameter
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style)
	{

		// Returns the C1M TAUD composite instead of the base composite. That composite disposes
		// the input-setting groups the base class creates.
		return new C1MTAUDInputSignalWidthComposite(parent, style);
	}

}
