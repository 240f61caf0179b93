/*
 * Supplies the UI for an allocatable by overriding the base class's factory hook to build an
 * LPTComposite with the caller's parent and SWT style; the constructor only forwards the
 * allocatable to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LPTCompositeSource extends AbstractCompositeSource
{
	public LPTCompositeSource (Allocatable allocatalbe)
	{
		super (allocatalbe);
	}

	@Override
	public AbstractComposite createCompositeInternal (Composite parent, int style)
	{
		return new LPTComposite (parent, style);
	}
}
