package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

/**
 * The U2AOiofperiodConstants class provides the necessary constants to the
 * Allocatable tag OIOFPERIOD for U2A need.
 */
public class U2AOiofperiodConstants {

	// TAUD Tail Binding for U2A
	/**
	 * TAUD Tail Binding for U2A
	 */
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.taud"; //$NON-NLS-1$
	/**
	 * TAUD Tail Binding for U2A
	 */
	public static final String TAUDREPLACEPINBINDING = "taud0I1Pin"; //$NON-NLS-1$
	/**
	 * TAUD Tail Binding for U2A
	 */
	public static final String TAUDREPLACEPINBINDINGSELF = "taud0I0Pin"; //$NON-NLS-1$
	/**
	 * TAUD Tail Binding for U2A
	 */
	public static final String TAUDSELPINBINDINGONE = "pinsleTAUD0I1"; //$NON-NLS-1$
	/**
	 * TAUD Tail Binding for U2A
	 */
	public static final String TAUDSELPINBINDINGTWO = "pinsleTAUD1I0"; //$NON-NLS-1$
	/**
	 * TAUD Tail Binding for U2A
	 */
	public static final String TAUDSELPINBINDINGTHREE = "pinsleTAUD1I1"; //$NON-NLS-1$
	/**
	 * TAUD Tail Binding for U2A
	 */
	public static final String TAUDSELPINBINDING = "pinsleTAUD0I0"; //$NON-NLS-1$

	// TAUJ Tail Binding for U2A
	/**
	 * TAUJ Tail Binding for U2A
	 */
	public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a.tauj"; //$NON-NLS-1$

	/**
	 * Private constructor to prevent the initialization of the class
	 * separately.
	 */
	private U2AOiofperiodConstants() {
		// Throwing here, rather than leaving an empty body, also blocks instances made through
		// reflection. Every member is static, so no instance is needed, and any attempt to create
		// one fails with this error.
		throw new IllegalAccessError("Utility class");
	}
}
