/*
 * Localized text fields for migration status reports. The static initializer fills each public
 * static String from the messages properties bundle in this package, matching field names to keys,
 * so renaming a field needs the same rename of its key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties files that NLS.initializeMessages loads below.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.serialize.messages"; //$NON-NLS-1$

	public static String AllocatorNotSupportConfigurationSerializeTracker_NotSupport;
	public static String AllocatorNotMatchConfigurationSerializeTracker_NotSupport;	
	
	public static String ComponentNotSupportConfigurationSerializeTracker_NotSupport;
	public static String ComponentUnistalledConfigurationSerializeTracker_NotInstall;
	
	public static String ConfigurationSerializeTracker_AfterDeviceValue;
	public static String ConfigurationSerializeTracker_BeforeDeviceValue;
	public static String ConfigurationSerializeTracker_CommonMigrationStatus;
	public static String ConfigurationSerializeTracker_Fails;
	public static String ConfigurationSerializeTracker_MigrationStatus;
	public static String ConfigurationSerializeTracker_Succeed;
	
	public static String ConfigurationSerializeTracker_Fully;
	public static String ConfigurationSerializeTracker_Partly;
	
	public static String ConfigurationSerializeTracker_Settings;
	public static String ConfigurationSerializeTracker_SettingMigrationStatus;
	
	/**
	 * Status texts returned by getStatus in OptionMismatchTracker and OptionItemMismatchTracker.
	 */
	public static String OptionMismatchTracker_NotExist;
	public static String OptionItemMismatchTracker_NotExist;
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
