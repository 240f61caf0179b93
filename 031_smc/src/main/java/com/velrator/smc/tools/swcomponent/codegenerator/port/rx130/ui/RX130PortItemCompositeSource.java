/*
 * Plugs the RX130 pin panel into the inherited composite source; createCompositeInternal builds a
 * new RX130PortItemComposite with the given parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings( "restriction" )
public class RX130PortItemCompositeSource extends PortItemCompositeSource
{
	public RX130PortItemCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX130PortItemComposite(parent, style);
	}

}
