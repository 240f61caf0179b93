/*
 * Supplies the settings panel for a DTC allocatable. The constructor hands the allocatable to the
 * superclass, and each call to createCompositeInternal builds a new DTCComposite in the given
 * parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DTCCompositeSource extends AbstractCompositeSource 
{
	public DTCCompositeSource(Allocatable allocatable) 
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) 
	{
		return new DTCComposite(parent, style);
	}

}
