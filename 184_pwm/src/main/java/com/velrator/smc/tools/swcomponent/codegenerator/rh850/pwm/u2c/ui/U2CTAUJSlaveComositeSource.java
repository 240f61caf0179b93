package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.SlaveCompositeSource;

/**
 * Composite source of the U2C slave channels; it builds the common slave page.
 */
public class U2CTAUJSlaveComositeSource extends SlaveCompositeSource {

	public U2CTAUJSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
