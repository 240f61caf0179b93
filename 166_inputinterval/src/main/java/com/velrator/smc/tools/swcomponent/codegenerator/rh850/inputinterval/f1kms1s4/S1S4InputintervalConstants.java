/*
 * Holds three binding ID strings for the S1S4 input interval as constants: one generic, one for
 * TAUD and one for TAUJ.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4;

public final class S1S4InputintervalConstants {

	public static final String BINDINGID =
			"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.f1kms1s4";

	/**
	 * TAUD ID
	 */
	public static final String TAUDBINDINGID =
		"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.taud.ip1.f1kms1s4";
	
	/**
	 * TAUJ ID 
	 */
	public static final String TAUJBINDINGID =
		"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.tauj.ip1.f1kms1s4";
		
	private S1S4InputintervalConstants() {
		// Throws even when reached by reflection, so no instance can ever be made.
		throw new IllegalAccessError("Utility class");
	}

}
