/*
 * Supplies the localized texts of the RTC panel. When the class is first initialized, Eclipse NLS
 * fills each public static String field from the messages bundle named by BUNDLE_NAME. Each key is
 * matched to the field of the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.messages"; //$NON-NLS-1$

	/**
	 * NLS binds each field by name, so renaming a field means renaming its key in the bundle as
	 * well.
	 */
	public static String RTCComposite_0;
	public static String RTCComposite_1;
	public static String RTCComposite_10;
	public static String RTCComposite_11;
	public static String RTCComposite_13;
	public static String RTCComposite_2;
	public static String RTCComposite_21;
	public static String RTCComposite_22;
	public static String RTCComposite_24;
	public static String RTCComposite_3;
	public static String RTCComposite_4;
	public static String RTCComposite_5;
	public static String RTCComposite_7;
	public static String RTCComposite_9;
	public static String RTCClockTxt;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
