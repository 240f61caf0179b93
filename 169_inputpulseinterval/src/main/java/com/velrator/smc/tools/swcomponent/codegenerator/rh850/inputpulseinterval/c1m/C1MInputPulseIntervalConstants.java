/*
 * Holds the two binding ids that the TAUD and TAUJ measurement classes return from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m;

public class C1MInputPulseIntervalConstants {
	
	private C1MInputPulseIntervalConstants() {
		// Throws, so even reflective construction fails.
		throw new IllegalAccessError("Utility class");
	  }
	
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.c1m.taud";
	
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.c1m.tauj";

}
