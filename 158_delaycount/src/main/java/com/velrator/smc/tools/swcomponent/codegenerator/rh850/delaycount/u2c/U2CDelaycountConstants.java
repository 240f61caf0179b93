/*
 * Holds the binding identifier string that U2CTAUDDelaycount returns from getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

public final class U2CDelaycountConstants {

	public final static String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c.taud";
	
	/**
	 * cannot be initiated externally
	 */
	private U2CDelaycountConstants() {
		// Throwing here means that even reflective construction fails.
		throw new IllegalAccessError("Utility class");
	}

}
