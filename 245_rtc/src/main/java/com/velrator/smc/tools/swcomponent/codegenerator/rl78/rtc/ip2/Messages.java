/*
 * Localized UI strings for the RTC settings page, loaded through Eclipse NLS from the bundle named
 * below.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import org.eclipse.osgi.util.NLS;

/**
 * Provide Message properties base on current locale.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.messages"; //$NON-NLS-1$

	/**
	 * NLS.initializeMessages fills each public static String field from the bundle key with the
	 * same name, so field names must match keys in the bundle.
	 */
	public static String grpClockSetting;
	public static String grpRealTimeClockSetting;
	public static String grpAlmDectFuncSetting;
	public static String grpIntSetting;
	
	public static String chkConstPeriodInt;
	public static String itemPer1Month;
	public static String lblClockFrequency;
	public static String note;
	public static String note32pin;
	
	public static String lblWeekDay;
	public static String lblHourMin;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the holder is never instantiated; all access goes through the static fields.
	 */
	private Messages() {

	}
}
