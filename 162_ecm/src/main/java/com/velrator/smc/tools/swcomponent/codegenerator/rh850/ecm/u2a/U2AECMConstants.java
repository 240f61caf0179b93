/*
 * Holds the string and int constants for the U2A ECM code generator. The two binding ids repeat
 * the values returned by getBindingId in U2AECM and U2AECMLink. The rest are fixed names and
 * values kept in one place. The class is final and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

public final class U2AECMConstants
{
	public static final String IP1_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.u2a";

	public static final String ECMLINK_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.u2a.ecmlink"; //$NON-NLS-1$

	public static final String EFSVALUE = "_ECM_XX_ERROR_STATUS_CLEARED"; //$NON-NLS-1$
	
	public static final String INTGVALUE = "_ECM_XX_INTERRUPT_GENERATION_ENABLED"; //$NON-NLS-1$
	
	public static final String DCLSVALUE = "_ECM_DCLS_XX_INTERRUPT_GENERATION_ENABLED"; //$NON-NLS-1$

	public static final String INTRGVALUE = "_ECM_XX_INTERNAL_RESET_ENABLED"; //$NON-NLS-1$
	
	public static final String ERROROVALUE = "_ECM_XX_ERROR_OUTPUT_NOT_MASKED"; //$NON-NLS-1$
	
	public static final String ERRORTVALUE = "_ECM_XX_ERROR_TRIGGER_NOT_MASKED"; //$NON-NLS-1$
	
	public static final String DELAYTVALUE = "_ECM_XX_DELAY_TIMER_START_ENABLED"; //$NON-NLS-1$
	
	public static final String INTGMASK = "_ECM_MASKABLE_XX_EI_LEVEL_INTERRUPT"; //$NON-NLS-1$
	
	public static final String INTGMASKFE = "_ECM_MASKABLE_XX_FE_LEVEL_INTERRUPT"; //$NON-NLS-1$
	
	public static final String DELAYUSED = "delaytmvalueused"; //$NON-NLS-1$
	
	public static final String VALUE0 = "0"; //$NON-NLS-1$
	
	public static final int BIT32 = 32;
	
	public static final String ECMLINKUSED = "ECMLINKUSED"; //$NON-NLS-1$
	
	/**
	 * Prevents instantiation.
	 */
	private U2AECMConstants() {
		// Throwing, rather than only being private, also makes a reflective call to this
		// constructor fail.
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}
}
