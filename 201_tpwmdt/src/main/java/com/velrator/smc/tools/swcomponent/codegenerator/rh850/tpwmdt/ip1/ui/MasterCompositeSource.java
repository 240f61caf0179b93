/*
 * Factory for the master panel. The constructor hands the allocatable to AbstractCompositeSource,
 * and each call to createCompositeInternal builds a new MasterComposite under the given parent
 * with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MasterCompositeSource extends AbstractCompositeSource
{

	public MasterCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new MasterComposite(parent, style);
	}

}
