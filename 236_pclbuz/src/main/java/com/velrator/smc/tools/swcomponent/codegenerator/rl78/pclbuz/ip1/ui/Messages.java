/*
 * Supplies localized strings for the output clock panel; NLS.initializeMessages fills each public
 * static field from the entry with the same key in the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.messages"; //$NON-NLS-1$
	public static String lblActualValue;
	public static String lblOutputClock;
	public static String grpOutputClockSetting;
	public static String fMAIN13;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
