/*
 * Composite source for this family that adds nothing to the parent it extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.ui.RX64MTMRCompositeSource;

public class RX71MTMRCompositeSource extends RX64MTMRCompositeSource
{
	public RX71MTMRCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}	

}
