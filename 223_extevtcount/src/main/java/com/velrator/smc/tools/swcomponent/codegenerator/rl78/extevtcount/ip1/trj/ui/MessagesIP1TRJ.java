/*
 * Holds localized text for the counter form: the static initializer has NLS fill each public
 * static String field from the messages bundle, matched by field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1TRJ extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj.ui.messages";

	// Group
	public static String grpInterruptSetting;
	public static String lblClockActualValue;
	public static String lblSamplingFrequence;
	public static String grpCountValueSetting;
	public static String grpInputSetting;
	public static String grpOutputSetting;
	public static String grpInputPolaritySetting;
	public static String grpPolaritySwitchSetting;
	public static String lblOutputSignal;
	public static String lblIntp;

	/**
	 * Constant item key strings, fixed in code.
	 */
	public static final String ITEM_TRDIOD1 = "trdiod1";
	public static final String ITEM_TRDIOC1 = "trdioc1";
	public static final String ITEM_TO02 = "to02";
	public static final String ITEM_TO03 = "to03";

	public static String unit;
	/**
	 * The form also uses these two texts to measure its label and combo widths.
	 */
	public static String operationClock;
	public static String elc;
	public static String txtcount;
	public static String ClockPage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1TRJ.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private MessagesIP1TRJ() {
	}
}
