/*
 * Plugs the RX130 port panel into the inherited composite source; createCompositeInternal builds a
 * new RX130PortComposite with the given parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings( "restriction" )
public class RX130PortCompositeSource extends PortCompositeSource
{
	public RX130PortCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX130PortComposite(parent, style);
	}

}
