/*
 * Holds the localized UI and error strings for the LPT code generator. The static block has NLS
 * fill each public static String field from the bundle named by BUNDLE_NAME, matching bundle keys
 * to field names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt;

import org.eclipse.osgi.util.NLS;

/**
 * Message for the locate string in UI
 */
public class Messages extends NLS {
	/**
	 * NLS looks up each field by its name, so renaming a field needs the same change to its key in
	 * this bundle.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.lpt.messages";

	public static String LPT_AcutalValue;

	public static String LPT_ClockSource;

	public static String LPT_comma;

	public static String LPT_CompareMatchSetting;

	public static String LPT_CompareValue;

	public static String LPT_CompareValue0;

	public static String LPT_CompareValue1;

	public static String LPT_count;


	public static String LPT_Frequency;

	public static String LPT_inputInvalid;

	public static String LPT_KHZ;

	public static String LPT_LPTCLKSetting;


	public static String LPT_ms;

	public static String LPT_RegisterValue;



	public static String LPT_subclock;

	public static String LPT_TimerCycleValue;

	public static String LPT_us;

	public static String LPT_Base;

	public static String LPT_ErrNotIntStr;

	public static String LPT_ErrNotNumberStr;

	public static String LPT_ErrOutOfRange;

	public static String LPT_errSourceErrorSub;

    public static String LPT_errSourceErrorIWDT;

    public static String LPT_errSourceErrorLOCO;

    public static String LPT_errInvalidSetting;

    public static String LPT_IWDTClockSource;


	public static String LPT_LPTOutputSetting;

	public static String LPT_LPTOutputOption;

	public static String LPT_PWMOutput;

	public static String LPT_LPTIntSetting;

	public static String LPT_LPTEnLPTCM1;

	public static String LPT_LPTEnLPTCM1Priority;

	/**
	 * Private constructor: the class is used only through its static fields.
	 */
	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
