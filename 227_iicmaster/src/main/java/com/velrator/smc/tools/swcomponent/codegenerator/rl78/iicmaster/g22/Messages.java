/*
 * Loads localized strings into the static fields from this package's messages bundle when the
 * class initialises: the same-channel conflict text and the transmit and receive labels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22.messages";
	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}

}
