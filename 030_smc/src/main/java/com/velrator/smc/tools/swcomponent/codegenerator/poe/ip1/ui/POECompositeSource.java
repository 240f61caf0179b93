/*
 * Composite source for one allocatable, which it passes unchanged to AbstractCompositeSource.
 * createCompositeInternal overrides the composite-creation hook and receives the parent widget and
 * SWT style bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class POECompositeSource extends AbstractCompositeSource
{

	public POECompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style)
	{
		return null;
	}
}
