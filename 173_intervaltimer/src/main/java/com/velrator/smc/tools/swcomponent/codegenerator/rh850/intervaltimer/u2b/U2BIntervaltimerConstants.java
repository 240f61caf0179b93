/*
 * Holds the binding id that U2BTAUDIntervaltimer.getBindingId returns; the throwing private
 * constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2b;

public class U2BIntervaltimerConstants {
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2b.taud.ip2";
	private U2BIntervaltimerConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
