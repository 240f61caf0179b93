/*
 * Ties a port channel allocatable to its UI by creating a new PortChanComposite, with the given
 * parent and style, each time a composite is requested.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChanCompositeSource extends AbstractCompositeSource
{
	public PortChanCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new PortChanComposite(parent, style);
	}
}
