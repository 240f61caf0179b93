package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2c;

/**
 * The Class U2CInputPulseIntervalConstants.
 */
public class U2CInputPulseIntervalConstants {
	
	private U2CInputPulseIntervalConstants() {
		// Throwing blocks instantiation even through reflection, which a private constructor alone
		// does not.
		throw new IllegalAccessError("Utility class");
	}
	
	/** The Constant TAUDBINDINGID. */
	// ID of taud driver software component.
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2c.taud";

	/** The Constant TAUJBINDINGID. */
	// ID of tauj driver software component.
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2c.tauj";
}
