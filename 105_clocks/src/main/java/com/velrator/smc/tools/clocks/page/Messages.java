/*
 * Holds the localized strings for the clock pages as public static fields, filled from a
 * properties bundle when the class is first loaded. Eclipse NLS matches each field to the bundle
 * key with the same name, so renaming a field needs the same change in every properties file.
 * ClockPage reads its page name and description in static initializers, which loads this class
 * first.
 */
package com.velrator.smc.tools.clocks.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Names the base properties bundle in this package; locale variants are resolved from this
	 * name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.clocks.page.messages"; //$NON-NLS-1$
	/**
	 * The field names are the bundle keys; NLS gives a field with no matching key a placeholder
	 * message instead of leaving it null.
	 */
	public static String ClockPage_ClockSource;
	public static String ClockPage_Value;
	public static String ClockPage_PageName;
	public static String ClockPage_PageDesc;
	public static String ClockPage_MacroDefine;
	public static String ClockPage_OriginalSize;
	public static String ClockPage_FitToHeight;
	public static String ClockPage_FitToWidth;
	public static String ClockPage_Message;
	public static String ClockPage_Message1;
	public static String ClockPage_Message3;
	public static String ClockPage_SourceFrequency;
	public static String ClockPage_ResetToDefault;
	public static String ClockPage_ClockSettings;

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
	
	public static String ClockHVIntOSCName;	
	public static String ClockLSIntOSCName;
	public static String ClockHSIntOSCName;
	public static String ClockMainName;
	public static String ClockSubName; 
	public static String ClockSSCGName;
	public static String ClockSSCG1Name;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only static fields are used, so no instance is ever created.
	 */
	private Messages() {
	}
}
