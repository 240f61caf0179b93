/*
 * Factory that passes the allocatable to the base source and, on each request, builds a fresh
 * PGAComposite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PGACompositeSource extends AbstractCompositeSource {
	
	public PGACompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new PGAComposite(parent, style);
	}

}
