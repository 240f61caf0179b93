/*
 * Holds the string keys and template symbols shared by the U2C ECM classes. The two binding ids
 * are what U2CECM and U2CECMLink return from getBindingId, so changing either changes the binding
 * that class reports.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

public final class U2CECMConstants {

	private U2CECMConstants() {
		// Throwing here, not just keeping the constructor private, also stops instantiation
		// through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	// binding identifier
	public static final String IP1_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.u2c";

	// binding identifier
	public static final String ECMLINK_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.u2c.ecmlink";

	// error function
	public static final String EFSVALUE = "_ECM_XX_ERROR_STATUS_CLEARED";
	public static final String INTGVALUE = "_ECM_XX_INTERRUPT_GENERATION_ENABLED";
	public static final String DCLSVALUE = "_ECM_DCLS_XX_INTERRUPT_GENERATION_ENABLED";
	public static final String INTRGVALUE = "_ECM_XX_INTERNAL_RESET_ENABLED";
	public static final String ERROROVALUE = "_ECM_XX_ERROR_OUTPUT_NOT_MASKED";
	public static final String ERRORTVALUE = "_ECM_XX_ERROR_TRIGGER_NOT_MASKED";
	public static final String DELAYTVALUE = "_ECM_XX_DELAY_TIMER_START_ENABLED";

	// interrupt mask
	public static final String INTGMASK = "_ECM_MASKABLE_XX_EI_LEVEL_INTERRUPT";
	public static final String INTGMASKFE = "_ECM_MASKABLE_XX_FE_LEVEL_INTERRUPT";

	// delay timer
	public static final String DELAYUSED = "delaytmvalueused";

	public static final String VALUE0 = "0";

	public static final int BIT32 = 32;

	public static final String ECMLINKUSED = "ECMLINKUSED";
}
