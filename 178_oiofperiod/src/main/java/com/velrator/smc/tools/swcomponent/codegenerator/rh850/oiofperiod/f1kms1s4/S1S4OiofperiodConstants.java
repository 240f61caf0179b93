/*
 * Binding IDs; the TAUB and TAUD allocatables return the first two from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

public class S1S4OiofperiodConstants {
	/**
	 * Throwing here stops instantiation, even through reflection.
	 */
	private S1S4OiofperiodConstants() {
		throw new IllegalAccessError("Utility class");
	}

	public static final String TAUBBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.taubbinding";
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.taudbinding";
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.taujbinding";
}
