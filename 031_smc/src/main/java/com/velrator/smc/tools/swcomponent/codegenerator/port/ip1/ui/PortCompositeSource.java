/*
 * Factory for the port-level editor. The allocatable is passed to the AbstractCompositeSource
 * base, and createCompositeInternal returns a PortComposite on the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortCompositeSource extends AbstractCompositeSource
{
	/**
	 * The constructor.
	 * @param allocatalbe
	 */
	public PortCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/**
	 * return a new object of PortComposite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// A new composite is built on each call, and no instance is reused.
		return new PortComposite(parent, style);
	}

}
