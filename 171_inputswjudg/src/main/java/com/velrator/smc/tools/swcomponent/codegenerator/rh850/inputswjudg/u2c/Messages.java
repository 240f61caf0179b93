package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings, filled by NLS from the messages bundle of this package: each public static
 * String field is looked up by its exact name as a key.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c.messages"; //$NON-NLS-1$

	public static String itemINTRSENT0RI;
	public static String itemPortRSENT0RX;
	public static String textlblInputSource;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
