/*
 * Holds the localized texts for the ocd page. When the class loads, NLS.initializeMessages fills
 * each public static String field from the bundle entry whose key matches the field name, so
 * fields and keys must stay in step.
 */
package com.velrator.smc.tools.system.rl78.page.l23;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that supplies the field values.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.rl78.page.l23.messages"; //$NON-NLS-1$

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
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
