/*
 * Factory that the composite framework calls to create an RX660PortItemComposite for a given
 * allocatable, passing the parent and style straight to it.
 */
package com.velrator.smc.swc.cg.rx.port.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660PortItemCompositeSource extends AbstractCompositeSource
{
	public RX660PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX660PortItemComposite(parent, style);
		
	}
}
