/*
 * Declares the localized UI strings for the TRJ panel; the static initializer has NLS fill each
 * public static String field from the bundle entry whose key equals the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj;

import org.eclipse.osgi.util.NLS;

public class MessagesIP2 extends NLS {

	/**
	 * Base name of the properties bundle that the fields are read from.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.messages";

	private MessagesIP2() {

	}

	public static String grpPrescalerSetting;
	
	public static String grpInterruptSetting;

	public static String lblPromptInfo;

	public static String lblSetELC;

	public static String textgrpInSet;
	
	public static String grpCntValueSetting;

	public static String lblSamplingFreqValue;
	
	public static String lengthStr;

	public static String operationClock;

	public static String elc;

	public static String ClockPage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP2.class);
	}
}
