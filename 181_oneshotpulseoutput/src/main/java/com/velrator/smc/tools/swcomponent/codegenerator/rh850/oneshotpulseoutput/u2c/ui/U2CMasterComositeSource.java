package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterCompositeSource;

/**
 * Composite source of the U2C master channel; it builds the common master composite.
 */
public class U2CMasterComositeSource extends MasterCompositeSource {

	public U2CMasterComositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
