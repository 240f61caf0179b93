/*
 * Links an allocatable to the port settings page by creating a new PortComposite each time this
 * source is asked for a composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortCompositeSource extends AbstractCompositeSource
{
	public PortCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}

	@Override
	protected AbstractComposite createCompositeInternal( Composite parent, int style )
	{
		// Passes the parent and style through to the PortComposite unchanged.
		return new PortComposite( parent, style );
	}
}
