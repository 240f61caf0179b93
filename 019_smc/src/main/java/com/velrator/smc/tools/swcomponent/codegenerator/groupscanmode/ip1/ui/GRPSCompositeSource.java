/*
 * Supplies a GRPSComposite to the AbstractCompositeSource base, which receives the allocatable at
 * construction and calls createCompositeInternal with the parent and style to build it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class GRPSCompositeSource extends AbstractCompositeSource
{

	public GRPSCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a new composite; no instance is cached here.
		return new GRPSComposite(parent, style);
	}
}
