package com.velrator.smc.tools.system.riscv;

import org.eclipse.osgi.util.NLS;

/**
 * system Messages
 * 
 */
public class Messages extends NLS {
	/** messages.properties */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.system.riscv.messages"; //$NON-NLS-1$

	/** message item */
	public static String Page_PageDescription;
	/** message item */
	public static String Page_PageName;
	/** message item */
	public static String Code_Generation;
	/** message item */
	public static String Change_Message;
	/** message item */
	public static String ResetToDefault;
	/** message item */
	public static String OptionName;
	/** message item */
	public static String OptionValue;
	/** message item */
	public static String SystemPage_SystemSettings;
	/** message item */
	public static String SystemMigration_Fully;
	/** message item */
	public static String SystemMigration_Partly;
	/** message item */
	public static String SystemMigration_Message;
	/** message item */
	public static String SystemMigration_AfterDeviceValue;
	/** message item */
	public static String SystemMigration_BeforeDeviceValue;
	/** message item */
	public static String SystemMigration_Fails;
	/** message item */
	public static String SystemMigration_MigrationStatus;
	/** message item */
	public static String SystemMigration_SettingMigrationStatus;
	/** message item */
	public static String SystemMigration_Settings;
	/** message item */
	public static String SystemMigration_Succeed;
	/** message item */
	public static String SystemMigration_Option_NotExist;
	/** message item */
	public static String SystemMigration_Item_NotExist;
	/** message item */
	public static String SystemMigration_MigrationStatus_Pos;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Prevent this class to be instantiated.
	 */
	private Messages() {
	}
}
