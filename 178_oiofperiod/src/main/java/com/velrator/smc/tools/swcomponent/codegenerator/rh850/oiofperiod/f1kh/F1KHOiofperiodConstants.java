/*
 * Binding IDs that the three F1KH period classes return from getBindingId, one each for TAUJ, TAUD
 * and TAUB.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

public class F1KHOiofperiodConstants {
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.tauj.ip1";
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.taud.ip1";
	public static final String TAUBBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.taub.ip1";

	/**
	 * Throws so that even reflective construction fails; the class only holds constants.
	 */
	private F1KHOiofperiodConstants() {
		throw new IllegalAccessError("Utility class");
	}

}
