/*
 * Holds the localized UI strings for the G15 OCD and reset-pin pages. At class load, NLS fills
 * each public static field from the bundle entry whose key has the same name, so a field and its
 * key must be renamed together.
 */
package com.velrator.smc.tools.system.rl78.page.g15;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.page.g15.messages";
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
	public static String OcdUnused;
	public static String OcdUsed;
	public static String OcdEnableSecurityId;
	public static String OcdGrpAuthentication;
	public static String OcdNotErase;
	public static String OcdErase;
	public static String SprcRestPin;
	public static String SprcUnused;
	public static String SprcUsed;
	
	public static String SprcFunctionSection_grpOperationModeSetting_text;
	public static String SprcFunctionSection_lblNewLabel_text;
	public static String SprcFunctionSection_lblv_text;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used; the private constructor prevents instances.
	 */
	private Messages() {
	}
}
