package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings, filled by NLS from the messages bundle of this package: each public static
 * String field is looked up by its exact name as a key.
 */
public class InputSignalWidthJudgmentMessages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.messages"; //$NON-NLS-1$

	public static String textchkEnable;
	public static String textgrpinput;
	public static String textgrpInputint;
	public static String textgrpInterrupt;
	public static String textgrpPres;
	public static String textlblActual;
	public static String textlblActualvalue;
	public static String textlblbaud;
	public static String textlblCK;
	public static String textlblIntervaltime;
	public static String textlblMeasurementLevel;
	public static String textlblOperation;
	public static String textlblPriority;
	public static String textlblTypeOfComparision;
	public static String textNoiseFilter;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, InputSignalWidthJudgmentMessages.class);
	}

	private InputSignalWidthJudgmentMessages() {
	}
}
