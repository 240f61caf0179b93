/*
 * Holds localized UI strings for the LCD settings; NLS fills each public static field from the
 * messages bundle when the class loads, matching each bundle key to a field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1.ui.messages"; //$NON-NLS-1$

	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * Field names are the bundle keys, so renaming a field also means renaming its key in the
	 * bundle.
	 */
	public static String lcdDriveVoltage;
	public static String itemAlternateAB;
	public static String lcdWaveSetting;
	public static String lcdDriveSetting;
	public static String lcdModeSetting;
	public static String lcdDisplaySetting;
	public static String lcdNoteAlternateHottrack;
	public static String lcdConcatHottrack;
	public static String lcdInitVolSetting;
	public static String lcdRefVolSetting;
	public static String lcdSegOutSetting;
	public static String lcdClockSetting;
	public static String lcdClockFreqHottrack;
	public static String lcdSegCheck;
	public static String lcdSegUncheck;
}
