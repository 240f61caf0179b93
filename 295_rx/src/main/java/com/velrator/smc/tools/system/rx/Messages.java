/*
 * Holds the plug-in's localized page, group, note, report and migration texts as public static
 * fields. Eclipse NLS fills these fields from the properties bundle when the class loads. Each
 * field name has to match a key in that bundle.
 */
package com.velrator.smc.tools.system.rx;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages for this plug-in
 * 
 */
public class Messages extends NLS
{
    /**
     * Base name of the properties bundle that NLS resolves through the class loader of this class.
     */
    private static final String MSG_NAME = "com.velrator.smc.tools.system.rx.messages"; //$NON-NLS-1$

    public static String Page_PageDescription;

    public static String Page_PageName;

    public static String ResetToDefault;

    public static String System_grpDebugIF;

    public static String System_lblDebugNote;

    public static String System_grpEmulator;


    public static String System_lblEmulNote;

    /** Common string for project report */
    public static String SystemReport_SystemSettings;
    public static String SystemReport_None;
    public static String SystemReport_SettingName;
    public static String SystemReport_Value;

    /** Common string for project migration report */
    public static String SystemMigration_Fully;
    public static String SystemMigration_Partly;
    public static String SystemMigration_Message;
	public static String SystemMigration_AfterDeviceValue;
	public static String SystemMigration_BeforeDeviceValue;
	public static String SystemMigration_Fails;
	public static String SystemMigration_MigrationStatus;
	public static String SystemMigration_SettingMigrationStatus;
	public static String SystemMigration_Settings;
	public static String SystemMigration_Succeed;
	public static String SystemMigration_Option_NotExist;
	public static String SystemMigration_Item_NotExist;

	/**
	 * Runs once at class load, so every field is set before any other code reads it.
	 */
	static
    {
        // initialize resource bundle
        NLS.initializeMessages(MSG_NAME, Messages.class);
    }

    /**
     * Only static fields are used, so no instances are needed.
     */
    private Messages()
    {
    }
}
