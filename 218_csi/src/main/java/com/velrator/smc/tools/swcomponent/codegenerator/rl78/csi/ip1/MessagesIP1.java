package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * The Class MessagesIP1.
 */
public class MessagesIP1 extends NLS {
	/**
	 * NLS loads the properties file with this base name and fills each public static String field
	 * from the key with the same name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.messages"; //$NON-NLS-1$

	/**
	 * The filter labels rely on the same name match as every other field, so renaming one needs
	 * the matching key renamed too.
	 */
	public static String filterName;

	public static String filterTransMode;

	public static String filterRecvMode;

	public static String filterBothMode;
	
	/** The grp prescaler setting. */
	public static String grpPrescalerSetting;

	/** The grp mode setting. */
	public static String grpModeSetting;

	/** The grp data length setting. */
	public static String grpDataLengthSetting;

	/** The grp transfer direction setting. */
	public static String grpTransferDirectionSetting;

	/** The grp data timing setting. */
	public static String grpDataTimingSetting;

	/** The grp bitrate setting. */
	public static String grpBitrateSetting;

	/** The grp interrupt setting. */
	public static String grpInterruptSetting;
	
	/** The grp callback function setting. */
	public static String grpCallbackFunctionSetting;

	/** The lbl clock actual value. */
	public static String lblClockActualValue;
	
	/** The lblphase. */
	public static String lblphase;
	
	/** The lbl actual value. */
	public static String lblActualValue;

	/** The interrupt priority. */
	public static String interruptPriority;
	
	/** The internal. */
	public static String internal;
	
	/**
	 * The key in the bundle must match this capitalized name exactly.
	 */
	public static String Bitrateunit;
	/**
	 * Instantiates a new messages i p1.
	 */
	private MessagesIP1() {
	}

	/** The same channel conflict. */
	public static String sameChannelConflict;

	/** The transmit. */
	public static String transmit;

	/** The receive. */
	public static String receive;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}
}
