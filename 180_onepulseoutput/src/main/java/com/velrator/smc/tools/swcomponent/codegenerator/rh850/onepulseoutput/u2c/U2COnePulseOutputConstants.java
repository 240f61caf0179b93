package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

/**
 * One Pulse Output feature's constants for RH850 U2C device series.
 * 
 */
public final class U2COnePulseOutputConstants {

	/**
	 * The TAUD binding id.
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c.taud";

	/**
	 * Instantiates a new u2c one pulse output constants.
	 */
	private U2COnePulseOutputConstants() {
		// utility class
		throw new IllegalAccessError("Utility class");
	}

}
