/*
 * Plugs the RX130 channel panel into the inherited composite source; createCompositeInternal
 * builds a new RX130PortChanComposite with the given parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings( "restriction" )
public class RX130PortChanCompositeSource extends PortChanCompositeSource
{
	public RX130PortChanCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX130PortChanComposite(parent, style);
	}

}
