package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

/**
 * The same tag collection as {@link com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.PWMConfiguraitonTagCustomize}, for the ip2 devices.
 */
public class PWMConfiguraitonTagCustomize extends com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.PWMConfiguraitonTagCustomize {

	public PWMConfiguraitonTagCustomize(Allocatable allocatal) {
		super(allocatal);
	}
}
