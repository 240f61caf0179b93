/*
 * Factory that plugs the RX13TMTUComposite panel into the shared composite-source mechanism and
 * passes the allocatable up to the parent source.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX13TMTUCompositeSource extends AbstractCompositeSource
{

	public RX13TMTUCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call creates a new panel with the given parent and style.
		return new RX13TMTUComposite(parent, style);
	}

}
