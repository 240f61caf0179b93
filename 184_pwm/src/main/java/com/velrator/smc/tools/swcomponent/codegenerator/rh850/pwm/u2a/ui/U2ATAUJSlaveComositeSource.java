package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveCompositeSource;

/**
 * Composite source of the U2A slave channels; it builds the common slave page.
 */
public class U2ATAUJSlaveComositeSource extends SlaveCompositeSource {

	public U2ATAUJSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
