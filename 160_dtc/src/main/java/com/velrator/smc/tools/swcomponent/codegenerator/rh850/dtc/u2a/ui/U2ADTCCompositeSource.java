/*
 * Composite source for the U2A DTC panel: the constructor hands the allocatable to the base class,
 * and createCompositeInternal builds a U2ADTCComposite on the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ADTCCompositeSource extends AbstractCompositeSource
{
	public U2ADTCCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new U2ADTCComposite(parent, style);
	}
	
}
