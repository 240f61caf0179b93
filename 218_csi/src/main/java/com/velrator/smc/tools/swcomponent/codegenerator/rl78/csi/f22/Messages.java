/*
 * Holds the localized strings used by this package. The static block fills each public static
 * field from the messages bundle at class load, matching each field name to a key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22.messages"; //$NON-NLS-1$
	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;
	public static String grpI2SSetting;
	public static String lblI2SNote;
	public static String lblAlways;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so no instance is needed.
	 */
	private Messages() {
	}
}
