/*
 * Composite source for one U2A DTCn channel: the constructor hands the allocatable to the base
 * class, and createCompositeInternal builds a U2ADTCnComposite on the given parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ADTCnCompositeSource extends AbstractCompositeSource
{
	public U2ADTCnCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new U2ADTCnComposite(parent, style);
	}
	
}
