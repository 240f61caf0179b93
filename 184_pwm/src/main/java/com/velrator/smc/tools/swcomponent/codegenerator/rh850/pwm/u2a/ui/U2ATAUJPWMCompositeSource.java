package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.PWMCompositeSource;

/**
 * Composite source of the U2A TAUJ PWM unit; it builds the common PWM page.
 */
public class U2ATAUJPWMCompositeSource extends PWMCompositeSource {

	public U2ATAUJPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
