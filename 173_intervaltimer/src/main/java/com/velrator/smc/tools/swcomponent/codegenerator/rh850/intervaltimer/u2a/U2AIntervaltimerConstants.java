/*
 * Holds the binding ids of the TAUD and TAUJ interval timer allocatables and the platform group
 * name that turns on RH850U2A6 pin masking.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a;

public class U2AIntervaltimerConstants {
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a.taud";
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2a.tauj";
	public static final String RH850U2A6 = "RH850U2A6";

	private U2AIntervaltimerConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
