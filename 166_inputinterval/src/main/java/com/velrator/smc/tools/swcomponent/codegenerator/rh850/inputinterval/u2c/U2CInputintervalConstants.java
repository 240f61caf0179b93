/*
 * Holds shared string constants, two binding ids and two pin ids; the private constructor throws
 * IllegalAccessError, so even a reflective call cannot create an instance.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

/**
 * U2CInputintervalConstants
 */
public final class U2CInputintervalConstants {
	private U2CInputintervalConstants() {
		throw new IllegalAccessError("Utility class");
	}
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.taud";
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.tauj";
	public static final String BINDINGTAUJOUTPINID = "pinTAUJ0O0";
	public static final String BINDINGTAUJINPINID = "pinTAUJ0I0";
}
