/*
 * Holds the display texts of the ip2 pulse output settings pages as public static fields, filled
 * once on class load. Besides the ip1 texts it adds filter, one-shot, two-channel and
 * software-fixed labels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the pulse output pages; NLS fills each field from the bundle key of the same name.
 */
public class Messages extends NLS {
	/**
	 * Points at this package's own properties file, so the ip1 and ip2 classes can give the same
	 * key different texts.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.messages"; //$NON-NLS-1$

	public static String filterName;
	public static String grpOneShotEndTrigger;
	public static String lblSet;
	public static String lblSlwMdPin;
	public static String lblSoftwareFixed;
	public static String lblmessagestext;
	public static String oneShotMode;
	public static String tabslave;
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
	public static String twoChannelMode;

	static {
		// NLS assigns every public static String field here from the bundle, once, at class
		// initialization.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances; callers only read the static fields.
	 */
	private Messages() {
	}
}
