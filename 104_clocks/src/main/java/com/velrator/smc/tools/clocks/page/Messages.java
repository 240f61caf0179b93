/*
 * Holds the localized strings of the clock page, and NLS fills each public static field from the
 * messages bundle in this package when the class loads.
 */
package com.velrator.smc.tools.clocks.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Resolves to messages.properties and its locale variants in this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.page.messages"; //$NON-NLS-1$
	private Messages() {
	}

	/**
	 * Each field name must match a key in the bundle, because NLS assigns values by field name, so
	 * renaming only one side breaks the lookup.
	 */
	public static String ClockPage_ClockSettings;
	public static String ClockPage_ClockSource;
	public static String ClockPage_SourceFrequency;
	public static String ClockPage_Message;
	public static String ClockPage_Message1;
	public static String ClockPage_Message3;
	public static String ClockPage_MacroDefine;
	public static String ClockPage_PageName;
	public static String ClockPage_PageDesc;
	public static String ClockPage_OriginalSize;
	public static String ClockPage_FitToHeight;
	public static String ClockPage_FitToWidth;
	public static String ClockPage_ResetToDefault;
	public static String ClockPage_Value;
	public static String ClockPage_Change_Message;
	public static String ClockPage_Actual_Value;
	public static String ClockPage_Frequency_empty;
	public static String ClockPage_Code_Generation;
	public static String ClockPage_Input_empty;
	public static String ClockPage_empty;
	public static String ClockPage_VCC_empty;
	public static String ClockPage_Value_Message;
	
	public static String ClockPage_Output_Range;
	public static String ClockPage_Invalid_Value;
	public static String ClockPage_Value_Range;
	public static String Clock_ClockValueSettings;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
