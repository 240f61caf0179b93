/*
 * Loads the localized filter labels. When the class initializes, NLS fills each public static
 * String field from the messages bundle entry whose key matches the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.messages";

	public static String FilterMode_Operation;

	public static String FilterMode_ResetSynPWM;

	public static String FilterMode_ComPWM;

	public static String FilterMode_ExComPWM;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the holder is never instantiated; only its static fields are used.
	 */
	private Messages()
	{
	}
}
