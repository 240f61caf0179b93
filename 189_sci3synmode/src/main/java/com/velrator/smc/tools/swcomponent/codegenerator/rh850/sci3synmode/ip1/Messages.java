/*
 * Binds the localized user-interface strings for the synchronous-mode panels. The static
 * initializer has NLS fill each public static String field from the bundle entry of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages.
 */
public class Messages extends NLS {
	/**
	 * Keys in this bundle must match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.messages"; //$NON-NLS-1$

	public static String WORKMODE;

	public static String TRANSMODE;
	public static String RECVMODE;
	public static String TRANSRECVMODE;
	public static String TRANSMODE_MULTI;
	public static String RECVMODE_MULTI;
	public static String TRANSRECVMODE_MULTI;
	public static String dataLength;
	public static String startBitedge;
	public static String transferDirect;
	public static String parity;
	public static String stopBitLength;
	public static String serialDataInvert;
	public static String bitrate;

	public static String baudrateGenerator;

	public static String grpDriveStrengthSettingName;
	public static String lblDriveStrengthCaution;

	public static String interruptSetting;

	public static String callbackFunction;

	public static String clockSource;
	
	public static String baudrate;
	public static String abstractbaudratevalue;
	public static String optTxin;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
