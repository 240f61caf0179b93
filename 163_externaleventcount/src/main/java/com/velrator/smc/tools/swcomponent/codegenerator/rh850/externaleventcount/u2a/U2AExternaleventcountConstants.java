/*
 * Holds the U2A TAUD binding id and the RH850U2A6 platform group name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a;

public final class U2AExternaleventcountConstants {

	/**
	 * Constants definition
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a.taud";

	public static final String RH850U2A6 = "RH850U2A6";

	/**
	 * constructor
	 */
	private U2AExternaleventcountConstants() {
		// Throwing here means even a reflective call can never create an instance.
		throw new IllegalAccessError("Utility class");
	}

}
