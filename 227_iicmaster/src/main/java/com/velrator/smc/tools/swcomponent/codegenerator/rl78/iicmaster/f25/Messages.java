/*
 * Localized strings for the f25 package; NLS fills each public static field from the bundle key of
 * the same name when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25.messages"; //$NON-NLS-1$
	public static String sameChannelConflict;
	public static String transmit;
	public static String receive;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
