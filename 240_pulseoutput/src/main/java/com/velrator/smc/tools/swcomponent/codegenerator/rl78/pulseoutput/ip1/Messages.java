/*
 * Holds the display texts of the ip1 pulse output settings pages as public static fields, which
 * are all filled once when the class is first loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the pulse output pages; NLS fills each field from the bundle key of the same name.
 */
public class Messages extends NLS {
	/**
	 * Bundle base name; it repeats this package path, so moving the class or the properties file
	 * means changing this string too.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.messages"; //$NON-NLS-1$

	public static String lblElcFixed;
	public static String lblSet;
	public static String lblmessagestext;
	public static String tabslave;
	public static String textELCError;
	public static String textgrpInterrupt;
	public static String textgrpMasterSelect;
	public static String textgrpPres;
	public static String textgrpSlaveSelect;
	public static String textgrpSlvSetting;
	public static String textgrpTrg;
	public static String textgrpslaveout;
	public static String textgrpslavewid;
	public static String textlblActualvalue;
	public static String textlblClkActual;

	static {
		// Runs before any field can be read, because class initialization completes before static
		// access.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class only serves its static fields and is never instantiated.
	 */
	private Messages() {
	}
}
