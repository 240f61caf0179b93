/*
 * Factory the component uses to build its settings panel. createCompositeInternal returns a new
 * RX111DAComposite for the given SWT parent and style, and the constructor passes the owning
 * allocatable to the base source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111DACompositeSource extends AbstractCompositeSource
{

	public RX111DACompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style)
	{

		return new RX111DAComposite(parent, style);
	}

}
