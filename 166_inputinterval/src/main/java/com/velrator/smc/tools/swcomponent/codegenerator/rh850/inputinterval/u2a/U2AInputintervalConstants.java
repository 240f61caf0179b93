/*
 * Holds string constants for the U2A input-interval generator: binding ids for the taud and tauj
 * variants, three platform group names and two pin ids. The calculators compare RH850U2A6 against
 * the platform group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

/**
 * Taud Inputinterval constants
 */
public final class U2AInputintervalConstants {

	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.taud";
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.tauj";
	public static final String RH850U2A6 = "RH850U2A6";
	public static final String RH850U2A8 = "RH850U2A8";
	public static final String RH850U2A16 = "RH850U2A16";
	public static final String BINDINGTAUJOUTPINID = "pinTAUJ0O0";
	public static final String BINDINGTAUJINPINID = "pinTAUJ0I0";

	private U2AInputintervalConstants() {
		// Throwing here stops instantiation even through reflection; only the static fields are
		// meant for use.
		throw new IllegalAccessError("Utility class");
	}
}
