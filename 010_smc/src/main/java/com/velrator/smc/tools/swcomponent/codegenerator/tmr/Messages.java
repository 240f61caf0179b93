/*
 * Holds the localized texts for the timer settings panel. When the class is first loaded, NLS
 * fills each public static String field from the bundle named in BUNDLE_NAME, matching each bundle
 * key to a field of the same name. UI code then reads the fields directly, so renaming a field
 * needs the same key renamed in every bundle file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS resolves it against the class loader and tries
	 * locale-specific variants before the default file.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.tmr.messages";//$NON-NLS-1$
	/**
	 * A field whose name has no matching key in the bundle gets a fallback text from NLS naming
	 * the missing key, and no exception is thrown.
	 */
	public static String TMR_OutputCompareMatchA; 
	public static String TMR_OutputCompareMatchB; 
	
	public static String AbstractTMRLayout_btnCheckButton_text;
	public static String AbstractTMRLayout_grpTMOoutputSetting_text; 
	
	/**
	 * Display texts for the clock source choices.
	 */
	public static String PCLK;
	public static String PCLK2;
	public static String PCLK8;
	public static String PCLK32;
	public static String PCLK64;
	public static String PCLK1024;
	public static String PCLK8192;
	public static String ExternalRisingingEdge;
	public static String ExternalFallingEdge;
	public static String ExternalBothEdge;
	public static String TMR0compareA;
	public static String TMR2compareA;
	
	/**
	 * Display texts for the counter clear choices.
	 */
	public static String Disabled;
	public static String ClearedMatchA;
	public static String ClearedMatchB;
	public static String ClearedRisingReset;
	public static String ClearedResetHigh;
	
	public static String Nochange;
	public static String Output0;
	public static String Output1;
	public static String Toggleoutput;
	
	/**
	 * Labels for the sixteen interrupt priority levels, numbered 0 to 15.
	 */
	public static String tmr_staticLevel0;
	public static String tmr_staticLevel1;
	public static String tmr_staticLevel2;
	public static String tmr_staticLevel3;
	public static String tmr_staticLevel4;
	public static String tmr_staticLevel5;
	public static String tmr_staticLevel6;
	public static String tmr_staticLevel7;
	public static String tmr_staticLevel8;
	public static String tmr_staticLevel9;
	public static String tmr_staticLevel10;
	public static String tmr_staticLevel11;
	public static String tmr_staticLevel12;
	public static String tmr_staticLevel13;
	public static String tmr_staticLevel14;
	public static String tmr_staticLevel15;
	
	/**
	 * Labels for the compare match value units.
	 */
	public static String tmr_unitms;
	public static String tmr_unitus;
	public static String tmr_unitns;
	public static String tmr_unitcount;
	
	/**
	 * Texts for actual values, range hints and input error tips on the value fields.
	 */
	public static String tmr_ActualValue20; 
	public static String tmr_ActValue;
	public static String tmr_InputErrTipCount;
	public static String tmr_InputErrTipOther;
	public static String tmr_InputInvalid;
	public static String tmr_ActualValue;
	public static String tmr_RangeInfo;
	public static String tmr_ColonMark;
	public static String tmr_RangeMark;
	
	public static String tmr_clockSourceError;
	
	/**
	 * Labels for the interrupt enable check boxes and the priority selector.
	 */
	public static String tmr_EnableTCORAinterrupt;
	public static String tmr_EnableTCORBinterrupt;
	public static String tmr_EnableTCNTinterrupt;
	public static String tmr_Priority;
	
	public static String tmr_CounterClear;
	public static String tmr_CompareMatchAValue;
	public static String tmr_CompareMatchBValue;
	public static String tmr_EnableTMOOutput;
	public static String tmr_InterruptSetting;
	
	public static String tmr_CountSetting;
	public static String tmr_ClockSource;
	public static String tmr_SetTMR0;
	public static String tmr_SetTMR2;
	public static String tmr_SetTMR4;
	public static String tmr_SetTMR6;
	public static String tmr_countMode;
	public static String tmr_16bitName;
	
	public static String tmr_8bitName;
	public static String tmr_Invalid;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Kept private so the class only serves its static fields.
	 */
	private Messages() {
	}
}
