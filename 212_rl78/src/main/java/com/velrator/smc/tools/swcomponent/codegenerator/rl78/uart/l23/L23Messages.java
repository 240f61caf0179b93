/*
 * Loads the strings of the l23messages bundle into the public static fields through Eclipse NLS
 * when the class is first used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import org.eclipse.osgi.util.NLS;

public class L23Messages extends NLS{
	private static final String  BUNDLE_NAME ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23.l23messages";

	static {
		NLS.initializeMessages(BUNDLE_NAME, L23Messages.class);
	}

	// Prevent instantiation
	private L23Messages() {
	}
	
	public static String grpOutputSetting;
}
