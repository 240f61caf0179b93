package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b;

/**
 * Class which holds the constants related to U2B Input Pulse Interval code
 * generator
 */

public class U2BInputPulseIntervalConstants {

	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2b.taud";

	private U2BInputPulseIntervalConstants() {
		    // Throwing here blocks instantiation, even through reflection.
		    throw new IllegalAccessError("Utility class");
	}
}
