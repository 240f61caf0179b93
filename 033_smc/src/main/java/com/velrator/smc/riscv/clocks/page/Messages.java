/*
 * Holds localized UI strings through Eclipse NLS: the static block loads the messages bundle of
 * this package and assigns each public static String field from the key with the same name. Fields
 * are read directly, for example by ClockPage for its page name, description and change message.
 */
package com.velrator.smc.riscv.clocks.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS resolves this base name per locale, so a locale-specific variant such as messages_ja
	 * overrides the default file when present.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.riscv.clocks.page.messages"; //$NON-NLS-1$
	public static String ClockPage_ClockSettings;
	public static String ClockPage_ClockSource;
	public static String ClockPage_FitToHeight;
	public static String ClockPage_FitToWidth;
	public static String ClockPage_MacroDefine;
	public static String ClockPage_Message;
	public static String ClockPage_Message1;
	public static String ClockPage_Message3;
	public static String ClockPage_OriginalSize;
	public static String ClockPage_PageDesc;
	/**
	 * Copied into ClockPage's static pageName, so the value in effect when ClockPage is first
	 * initialised stays for its lifetime.
	 */
	public static String ClockPage_PageName;
	public static String ClockPage_ResetToDefault;
	public static String ClockPage_SourceFrequency;
	public static String ClockPage_Value;
	/**
	 * Used by ClockPage.refreshContent as a String.format pattern with the platform id as its only
	 * argument.
	 */
	public static String ClockPage_Change_Message;
	public static String ClockPage_Frequency_empty;
	public static String ClockPage_Code_Generation;
	public static String ClockPage_Input_empty;
	public static String ClockPage_empty;
	public static String ClockPage_VCC_empty;
	public static String ClockPage_Value_Message;
	public static String ClockPage_Output_Range;
	public static String ClockPage_Invalid_Value;
	public static String GenerateBSPConfigCode_FileNotFound;
	public static String ClockPage_Code_Modified;
	public static String ClockPage_ClockValueSettings;
	public static String GenerateBSPConfigCode_IncFileNotFound;
	public static String ClockBoardSource_HSocoClockMsg;
	public static String ClockBoardSource_SubClockMsg;
	public static String ClockMigration_Message;
	public static String ClockMigration_TableHeader1;
	public static String ClockMigration_TableHeader2;
	public static String ClockMigration_TableHeader3;
	public static String ClockMigration_AfterDeviceValue;
	public static String ClockMigration_BeforeDeviceValue;
	public static String ClockMigration_Fails;
	public static String ClockMigration_MigrationStatus;
	public static String ClockMigration_SettingMigrationStatus;
	public static String ClockMigration_Settings;
	public static String ClockMigration_Succeed;
	public static String ClockMigration_Option_NotExist;
	public static String ClockMigration_Item_NotExist;
	public static String ClockMigration_Fully;
	public static String ClockMigration_Partly;
	public static String High_SpeedOCO;
	public static String Clock_ErrNotIntStr;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances are needed; every value is a static field filled by the initializer above.
	 */
	private Messages() {
	}
}
