/*
 * Holds the localized labels for the mode filter and its three choices. When the class loads, NLS
 * fills each public static field from the messages bundle by matching the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.messages";

	private Messages () {

	}

	public static String FilterMode_Operation;
	public static String FilterMode_ComPWM;
	public static String FilterMode_ResetSynPWM;
	public static String FilterMode_ExComPWM;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
