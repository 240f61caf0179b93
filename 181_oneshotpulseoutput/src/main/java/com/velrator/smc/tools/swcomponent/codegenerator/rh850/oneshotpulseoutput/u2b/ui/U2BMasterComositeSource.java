package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.MasterCompositeSource;

/**
 * Composite source of the U2B master channel; it builds the common master composite.
 */
public class U2BMasterComositeSource extends MasterCompositeSource {

	public U2BMasterComositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
