package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

/**
 * Constants in U2A one pulse output
 *
 */
public final class U2AOnePulseOutputConstants {
	
	/** the TAUD binding ID in U2A configuration */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a.taud"; //$NON-NLS-1$
	/**RH850U2A6 */
	public static final String RH850U2A6 = "RH850U2A6"; //$NON-NLS-1$
	/**
	 * Throws rather than just being private, so instantiation fails even through reflection.
	 */
	private U2AOnePulseOutputConstants() {
		throw new IllegalAccessError("Utility class");
	}

}
