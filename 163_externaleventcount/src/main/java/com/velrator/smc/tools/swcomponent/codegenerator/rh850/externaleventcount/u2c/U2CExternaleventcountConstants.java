/*
 * Holds the binding id that U2CTAUDExternaleventcount returns from getBindingId. The private
 * constructor throws, so any attempt to instantiate the class fails.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

public final class U2CExternaleventcountConstants {

	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c.taud";

	private U2CExternaleventcountConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
