package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.MasterCompositeSource;

/**
 * Composite source of the U2C TAUJ master channels; it builds the common master page.
 */
public class U2CTAUJMasterComositeSource extends MasterCompositeSource {

	public U2CTAUJMasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
