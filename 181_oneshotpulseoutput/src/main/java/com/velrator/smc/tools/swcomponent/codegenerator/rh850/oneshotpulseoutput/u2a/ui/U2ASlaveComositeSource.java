package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.SlaveCompositeSource;

/**
 * Composite source of the U2A slave channel; it builds the common slave composite.
 */
public class U2ASlaveComositeSource extends SlaveCompositeSource {

	public U2ASlaveComositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
