package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.U2CTAUDProblemChecker;

/**
 * Problem checker for U2B TAUD channels; the pin and synchronized-option rules are those of the
 * U2C TAUD channels.
 */
public class U2BTAUDProblemChecker extends U2CTAUDProblemChecker {

	public U2BTAUDProblemChecker(Allocatable context) {
		super(context);
	}

}
