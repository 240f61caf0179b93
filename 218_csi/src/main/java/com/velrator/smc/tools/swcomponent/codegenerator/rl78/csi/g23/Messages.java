/*
 * Holds the localized strings for the package. When the class loads, the NLS static initializer
 * fills each public static String field from the messages bundle entry with the same name, and the
 * private constructor blocks instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23.messages"; //$NON-NLS-1$

	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;
	public static String grpOutputSetting;
	public static String grpInputSetting;
	public static String lblSerialInputInfo;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
