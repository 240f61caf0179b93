/*
 * Holds the binding ids for the U2A GTM clock; the CCM id appends ".ccm" to the main id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a;

public final class U2AGTMClockConstants {

	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.u2a";
	public static final String CCM_BINDINGID = BINDINGID + ".ccm";
	
	private U2AGTMClockConstants() {
        // Throws so that the class cannot be instantiated, even through reflection.
        throw new IllegalAccessError("Utility class");
    }

}
