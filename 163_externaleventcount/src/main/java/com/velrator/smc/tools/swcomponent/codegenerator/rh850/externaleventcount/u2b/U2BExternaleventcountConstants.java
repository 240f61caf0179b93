package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b;

/** 
 * U2BExternaleventcountConstants class
 * 
 * This class is used for defining some constants in U2B External event count component
 */

public final class U2BExternaleventcountConstants {

	private U2BExternaleventcountConstants() {
		
		// Throwing here stops instantiation, even through reflection.
		throw new IllegalAccessError("Utility class");
	}


	public static final String BINDINGID_TAUDINT = "TAUD_Int";

	public static final String BINDINGID_TAUD0INT = "TAUD0_Int";

	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b.taud";
}
