/*
 * Factory that hands the allocatable to the base source and, in createCompositeInternal, builds a
 * new PortItemComposite on the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortItemCompositeSource extends AbstractCompositeSource
{

	public PortItemCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new PortItemComposite(parent,style);
	}
}
