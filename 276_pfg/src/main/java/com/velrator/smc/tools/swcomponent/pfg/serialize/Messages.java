/*
 * Holds the localized texts for the migration report and its status messages. The static
 * initializer loads the bundle named by BUNDLE_NAME and assigns each public static field the value
 * whose key matches the field's name.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages for the PFG serialize package
 */

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.pfg.serialize.messages"; //$NON-NLS-1$

    /**
     * Each field name must match a key in the bundle's properties file; the order of the fields
     * does not matter.
     */
    public static String ComponentNotSupportConfigurationSerializeTracker_1;
    public static String ConfigurationSerializeTracker_1;
    public static String ItemOccupiedString;
    public static String ClockErrorMessage;
    public static String InterruptErrorMessageString;
    public static String Migration_Partly;
    public static String ConfigurationSerializeTracker_AfterDeviceValue;
    public static String ConfigurationSerializeTracker_BeforeDeviceValue;
    public static String ConfigurationSerializeTracker_CommonMigrationStatus;
    public static String ConfigurationSerializeTracker_Fails;
    public static String ConfigurationSerializeTracker_MigrationStatus;
    public static String ConfigurationSerializeTracker_SettingMigrationStatus;
    public static String ConfigurationSerializeTracker_Settings;
    public static String ConfigurationSerializeTracker_Succeed;
    public static String OptionItemMismatchTracker_NotExist;
    public static String OptionMismatchTracker_NotExist;
    public static String ItemOccupiedOrNotExistString;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Instances are never needed, because every message is read through a static field.
     */
    private Messages() {
    }
}
