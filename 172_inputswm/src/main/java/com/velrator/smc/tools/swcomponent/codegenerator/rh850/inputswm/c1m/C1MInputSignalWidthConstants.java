/*
 * Holds the two binding ids that the C1M TAUD and TAUJ measurement classes return from
 * getBindingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m;

public class C1MInputSignalWidthConstants {

	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.taud"; //$NON-NLS-1$
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.tauj"; //$NON-NLS-1$

	private C1MInputSignalWidthConstants() {
		// Throws, so even reflective construction fails.
		throw new IllegalAccessError("Utility class"); //$NON-NLS-1$
	}

}
