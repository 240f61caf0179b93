/*
 * Factory that hands the allocatable to the base source and, in createCompositeInternal, builds a
 * new PortnCheckboxComposite on the given parent, whose first Group then receives the check
 * button.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortnCheckboxCompositeSource extends AbstractCompositeSource
{

	public PortnCheckboxCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new PortnCheckboxComposite(parent,style);
	}
}
