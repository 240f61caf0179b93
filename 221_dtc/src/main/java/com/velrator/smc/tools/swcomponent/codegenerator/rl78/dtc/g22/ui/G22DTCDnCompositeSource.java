/*
 * Supplies the G22 settings panel for a DTC slave channel by overriding the factory method of the
 * inherited composite source; all other behaviour comes from DTCDnCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * CompositeSource G22 DTC's option settings.  
 */
public class G22DTCDnCompositeSource extends DTCDnCompositeSource
{

	/**
	 * constructor
	 * 
	 * @param allocatalbe
	 */
	public G22DTCDnCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// A new panel is built on each call, and since G22DTCDnComposite adds nothing to
		// DTCDnComposite it shows the same option controls.
		return new G22DTCDnComposite(parent, style);
	}
}
