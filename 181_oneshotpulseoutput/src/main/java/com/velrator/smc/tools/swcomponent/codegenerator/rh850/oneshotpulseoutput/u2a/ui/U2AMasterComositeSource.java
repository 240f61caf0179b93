package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterCompositeSource;

/**
 * Composite source of the U2A master channel; it builds the common master composite.
 */
public class U2AMasterComositeSource extends MasterCompositeSource {

	public U2AMasterComositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
