/*
 * Localized names for the three U2C RTC interrupt options; NLS fills each public String field from
 * the u2c messages bundle, matched by field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2c;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2c.messages"; //$NON-NLS-1$
	public static String RTCALAMINT_TEXT;
	public static String RTC1SINT_TEXT;
	public static String RTCFIXINT_TEXT;
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
