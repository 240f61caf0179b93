/*
 * Builds the channel-level settings panel. The allocatable is handed to the
 * AbstractCompositeSource base, and createCompositeInternal returns a PortChanComposite on the
 * given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChanCompositeSource extends AbstractCompositeSource
{
	/**
	 * The constructor.
	 * @param allocatalbe
	 */
	public PortChanCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/**
	 * return a new object of PortChanComposite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// A new widget is created on each call, and no instance is reused.
		return new PortChanComposite(parent, style);
	}

}
