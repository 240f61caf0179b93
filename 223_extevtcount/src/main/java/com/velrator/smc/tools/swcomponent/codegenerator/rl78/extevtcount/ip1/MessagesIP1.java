/*
 * Eclipse NLS message holder for the IP1 TAU pages. Each public static String is filled from the
 * messages bundle, by field name, when the class is loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * This class is for IP1: For TAU function.
 */
public class MessagesIP1 extends NLS {
	/**
	 * NLS resolves this base name to messages.properties in this package, with locale variants
	 * alongside it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.messages";

	public static String ExtEvtCountComposite_ELCInput;
	public static String ExtEvtCountComposite_ELCInputInfo;
	public static String ExtEvtCountComposite_RTC1HZFixed;
	public static String ExtEvtCountComposite_RTC1HZInput;
	public static String ExtEvtCountComposite_RTC1HZInputInfo;
	public static String ExtEvtCountComposite_TI03Input;
	public static String ExtEvtCountComposite_TInmFixed;

	static {
		// Each field is assigned the bundle value whose key equals its name. A key missing from
		// the bundle leaves a placeholder text in that field rather than null.
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	/**
	 * These fields are filled even though they are declared below the static block, because they
	 * have no initializers of their own that would run afterwards and reset them.
	 */
	public static String grpPrescalerSetting;
	public static String grpModeSetting;
	public static String textgrpSource;
	public static String textgrpInputint;
	public static String grpInterruptSetting;
	public static String lblClockActualValue;
	public static String txtbtn16;
	public static String txtbtn8;
	public static String textbtnTi;
	public static String lblSet;
	public static String Text_ELCError;
	public static String lblElcFixed;
	public static String lblTiFixed;

	/**
	 * This is the default constructor
	 */
	private MessagesIP1() {
	}
}
