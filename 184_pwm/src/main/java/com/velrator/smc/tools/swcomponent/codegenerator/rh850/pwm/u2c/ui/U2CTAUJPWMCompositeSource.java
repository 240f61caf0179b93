package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ui.PWMCompositeSource;

/**
 * Composite source of the U2C TAUJ PWM unit; it builds the common PWM page.
 */
public class U2CTAUJPWMCompositeSource extends PWMCompositeSource {

	public U2CTAUJPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
