package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.MasterCompositeSource;

/**
 * Composite source of the U2A master channels; it builds the common master page.
 */
public class U2ATAUJMasterComositeSource extends MasterCompositeSource {

	public U2ATAUJMasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
