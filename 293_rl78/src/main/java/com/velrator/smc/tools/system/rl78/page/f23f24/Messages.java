/*
 * Holds the localized strings for the F23/F24 OCD pages. When the class loads, the static block
 * has Eclipse NLS fill each public static String field from the messages bundle entry of the same
 * name.
 */
package com.velrator.smc.tools.system.rl78.page.f23f24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.page.f23f24.messages"; //$NON-NLS-1$
	
	public static String OcdGrpEmulator;
	public static String OcdGrpPseudo;
	public static String OcdGrpMonitor;
	public static String OcdGrpStartStopFunction;
	public static String OcdE2Lite;
	public static String OcdE2;
	public static String OcdE20;
	public static String OcdGrpOperation;
	public static String OcdGrpSecurityId;
	public static String OcdUseUART;
	public static String OcdSecurityId;
	public static String OcdUseEmulator;
	public static String OcdGrpTrace;
	public static String OcdGrpHotPlugin;
	public static String OcdGrpClockMonitor;
	public static String OcdStop;
	public static String OcdOperation;
	public static String OcdRamStartAddress;
	public static String OcdUnused;
	public static String OcdUsed;
	public static String OcdEnableSecurityId;
	
	public static String OcdGrpAuthentication;
	public static String OcdNotErase;
	public static String OcdErase;
	
	public static String OcdGrpRead;
	public static String ReadWarning;
	
	public static String OcdResoutbSetting;
	public static String OcdResoutbPin;
	public static String OcdPortPin;
	
	/**
	 * AddressTextDecorationIssue picks the F23 or F24 variant of these two messages at run time
	 * from the device group name.
	 */
	public static String AddressOutputInformationF24;
	public static String AddressErrorInformationF24;

	public static String AddressOutputInformationF23;
	public static String AddressErrorInformationF23;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated; it serves only as a
	 * container for the static fields.
	 */
	private Messages() {
	}
}
