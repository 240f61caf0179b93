/*
 * Composite source for this device's CMT allocatable; it overrides nothing, so it builds whatever
 * panel RX231CMTCompositeSource creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.ui.RX231CMTCompositeSource;

public class RX66TCMTCompositeSource extends RX231CMTCompositeSource
{
	public RX66TCMTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
