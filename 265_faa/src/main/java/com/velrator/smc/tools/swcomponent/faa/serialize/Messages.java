/*
 * Holds this package's translated texts as public static String fields. Eclipse NLS fills these
 * fields from the serialize messages bundle when the class is loaded. Each field name is the key
 * looked up in the bundle, so renaming a field means renaming its key in the properties file as
 * well.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import org.eclipse.osgi.util.NLS;

/**
 * The fields must stay public, static and non-final so that NLS can assign them.
 */
public class Messages extends NLS {
    // //////////////////////////////////////////////
    // 
    // Class Members
    // 
    // //////////////////////////////////////////////
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.faa." //$NON-NLS-1$
            + "serialize.messages"; //$NON-NLS-1$

    public static String ComponentNotSupportConfigurationSerializeTracker_1;

    public static String ElementNotSupportConfigurationSerializeTracker_1;

    public static String ComponentNotSupportConfigurationComposite_Component;

    public static String ComponentNotSupportConfigurationComposite_ComponentDescription;

    public static String ComponentNotSupportConfigurationComposite_ComponentDescriptionValue;

    public static String ComponentNotSupportConfigurationComposite_ComponentInformation;

    public static String ComponentNotSupportConfigurationComposite_ComponentNotSupport;

    public static String ComponentNotSupportConfigurationComposite_ComponentValue;

    public static String ComponentNotSupportConfigurationComposite_Help;

    public static String ComponentNotSupportConfigurationComposite_Name;

    public static String ComponentNotSupportConfigurationComposite_NameValue;

    public static String ComponentNotSupportConfigurationComposite_Remove;

    public static String ComponentNotSupportConfigurationReporter_Component;

    public static String ComponentNotSupportConfigurationReporter_ComponentUnsupported;

    public static String ComponentNotSupportConfigurationReporter_Unknown;

    public static String ComponentNotSupportConfigurationSerializeTracker_ComponentNotSupport;

    public static String ComponentUnistalledConfigurationComposite_Component;

    public static String ComponentUnistalledConfigurationComposite_ComponentDescription;

    public static String ComponentUnistalledConfigurationComposite_ComponentDescriptionValue;

    public static String ComponentUnistalledConfigurationComposite_ComponentInfomation;

    public static String ComponentUnistalledConfigurationComposite_ComponentNotInstalled;

    public static String ComponentUnistalledConfigurationComposite_ComponentValue;

    public static String ComponentUnistalledConfigurationComposite_Help;

    public static String ComponentUnistalledConfigurationComposite_Install;

    public static String ComponentUnistalledConfigurationComposite_Name;

    public static String ComponentUnistalledConfigurationComposite_NameValue;

    public static String ComponentUnistalledConfigurationComposite_Remove;

    public static String ComponentUnistalledConfigurationReporter_Component;

    public static String ComponentUnistalledConfigurationReporter_ComponentUninstalled;

    public static String ComponentUnistalledConfigurationReporter_Unknown;

    /**
     * Returned by ComponentUnistalledConfigurationSerializeTracker as the status of every
     * uninstalled-component configuration.
     */
    public static String ComponentUnistalledConfigurationSerializeTracker_ComponentNotInstall;

    public static String ConsoleFactory_FAAOutputConsole;

    /**
     * Returned by ConfigurationSerializeTracker.getStatus when every row in its tables matches,
     * including when there are no rows.
     */
    public static String Migration_ConfigurationFullyConverted;

    /**
     * Returned instead as soon as one row does not match.
     */
    public static String Migration_ConfigurationPartiallyConverted;

    /**
     * This field and the next three are the column titles of every migration report table. The
     * fields are declared in a different order from the columns, which are settings, before value,
     * after value and migration status.
     */
    public static String ConfigurationSerializeTracker_ConfigurationSettings;

    public static String ConfigurationSerializeTracker_AfterDeviceValue;

    public static String ConfigurationSerializeTracker_BeforeDeviceValue;

    public static String ConfigurationSerializeTracker_SettingsMigrationStatus;

    public static String OptionItemMismatchTracker_NotExist;

    public static String OptionMismatchTracker_NotExist;

    /**
     * Placed directly before the status text in the report's opening paragraph; the code adds no
     * separator between the two.
     */
    public static String ConfigurationSerializeTracker_Succeed;

    // //////////////////////////////////////////////
    // 
    // Constructor
    // 
    // //////////////////////////////////////////////
    static {
        // Initialize resource bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is used only through its static fields.
     */
    private Messages() {
    }

}
