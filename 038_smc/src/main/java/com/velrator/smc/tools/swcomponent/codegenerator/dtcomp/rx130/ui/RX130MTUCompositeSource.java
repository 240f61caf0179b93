/*
 * Supplies the MTU settings panel for this device. The parent source handles the allocatable, and
 * the factory hook below builds the RX130-specific composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130MTUCompositeSource extends MTUCompositeSource 
{
	public RX130MTUCompositeSource( Allocatable allocatable )
	{
		super( allocatable );
	}

	/**
	 * Each call creates a new composite in the given parent with the style passed in.
	 */
	protected AbstractComposite createCompositeInternal( 
			Composite parent, 
			int style )
	{
		return new RX130MTUComposite( parent, style );
	}
}
