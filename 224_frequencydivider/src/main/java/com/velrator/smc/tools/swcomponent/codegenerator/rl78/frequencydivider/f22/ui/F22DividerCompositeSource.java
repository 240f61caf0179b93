/*
 * Composite source for an F22 divider allocatable: it hands the allocatable to the base class and,
 * when asked for its UI, creates an F22DividerComposite under the given parent with the given SWT
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22DividerCompositeSource extends AbstractCompositeSource
{
	public F22DividerCompositeSource (Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal (Composite parent, int style)
	{
		return new F22DividerComposite(parent, style);
	}
}
