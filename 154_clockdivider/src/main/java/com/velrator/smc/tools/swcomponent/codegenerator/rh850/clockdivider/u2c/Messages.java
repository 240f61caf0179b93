/*
 * Holds localized UI strings loaded through Eclipse NLS from the messages bundle named below. When
 * the class initializes, each public static String field is filled from the bundle key with the
 * same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c.messages"; //$NON-NLS-1$
	public static String textgrpinput;

	public static String textlblInputType;

	public static String textlblInputSource;

	public static String itemPortRSENT0RX;

	public static String itemINTRSENT0RI;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
