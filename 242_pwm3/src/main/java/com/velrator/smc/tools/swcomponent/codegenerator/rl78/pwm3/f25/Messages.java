/*
 * Loads the display texts of the F25 filter from the messages resource bundle through NLS. When
 * the class is initialized, NLS fills each public static String field with the bundle entry of the
 * same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.messages"; //$NON-NLS-1$

	public static String FilterMode_Operation;
	
	public static String FilterMode_ResetSynPWM;
	
	public static String FilterMode_ComPWM;
	
	public static String FilterMode_ExComPWM;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
