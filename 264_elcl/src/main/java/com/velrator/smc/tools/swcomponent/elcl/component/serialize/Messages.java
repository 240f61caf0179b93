/*
 * Localized UI strings for the ELCL serialize and composite code, loaded through Eclipse NLS. The
 * static initializer binds the bundle once, when the class loads. NLS assigns each public static
 * String field from the bundle entry whose key equals the field name. Callers then read the fields
 * directly. Renaming a field without renaming its key in the properties file leaves that field
 * without its translated text.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties bundle; NLS resolves it to messages*.properties files in this
     * package, choosing the locale variant when present.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.elcl.component.serialize.messages";

    private Messages() {
    }

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    /**
     * Tracker error texts; each field name is also its bundle key, so the exact spelling must be
     * kept.
     */
    public static String ComponentNotSupportConfigurationSerializeTracker_1;
    public static String ElementNotSupportConfigurationSerializeTracker_1;

    /**
     * Labels and values for the composite shown when a component does not support the
     * configuration.
     */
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

    /**
     * Report lines for an unsupported component, including the fallback text used when the value
     * is unknown.
     */
    public static String ComponentNotSupportConfigurationReporter_Component;
    public static String ComponentNotSupportConfigurationReporter_ComponentUnsupported;
    public static String ComponentNotSupportConfigurationReporter_Unknown;

    /**
     * The ComponentUnistalled keys keep that spelling in both the field names and the bundle, and
     * the two must stay identical for NLS to bind them.
     */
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
    /**
     * Report lines for an uninstalled component, followed by the tracker's not-installed message.
     */
    public static String ComponentUnistalledConfigurationReporter_Component;
    public static String ComponentUnistalledConfigurationReporter_ComponentUninstalled;
    public static String ComponentUnistalledConfigurationReporter_Unknown;
    public static String ComponentUnistalledConfigurationSerializeTracker_ComponentNotInstall;

    // ConsoleFactory
    public static String ConsoleFactory_ELCLOutputConsole;

    // Migration
    public static String Migration_ConfigurationFullyConverted;
    /**
     * Paired with the fully converted text above, it reports whether a migration converted a
     * configuration completely or only in part.
     */
    public static String Migration_ConfigurationPartiallyConverted;

    /**
     * Texts for settings migration output, such as before and after device values and status; the
     * two NotExist keys describe options or option items that cannot be found.
     */
    public static String ConfigurationSerializeTracker_ConfigurationSettings;
    public static String ConfigurationSerializeTracker_AfterDeviceValue;
    public static String ConfigurationSerializeTracker_BeforeDeviceValue;
    public static String ConfigurationSerializeTracker_SettingsMigrationStatus;
    public static String OptionItemMismatchTracker_NotExist;
    public static String OptionMismatchTracker_NotExist;
    public static String ConfigurationSerializeTracker_Succeed;

    /**
     * Labels for the ELCL configuration report, covering used or unused state, resource, cell,
     * input and output, register, interrupt and priority columns.
     */
    public static String ELCLConfigurationReporter_Used; 
    public static String ELCLConfigurationReporter_Unused;
    public static String ELCLConfigurationReporter_Version;
    public static String ELCLConfigurationReporter_Name;  
    public static String ELCLConfigurationReporter_ResourceName;
    public static String ELCLConfigurationReporter_ResourceNeg;
    public static String ELCLConfigurationReporter_Category;
    public static String ELCLConfigurationReporter_ELCLUsageInfo;
    public static String ELCLConfigurationReporter_FeatureName;
    public static String ELCLConfigurationReporter_CellName;
    public static String ELCLConfigurationReporter_FeatureUsed;
    public static String ELCLConfigurationReporter_EventSignalSelectedToBeInput;
    public static String ELCLConfigurationReporter_AllocatedRegister;
    public static String ELCLConfigurationReporter_OutputDestination;
    public static String ELCLConfigurationReporter_SelectionOfOutputSignal;
    public static String ELCLConfigurationReporter_LogicCellBlock;
    public static String ELCLConfigurationReporter_Cell;
    public static String ELCLConfigurationReporter_Input;
    public static String ELCLConfigurationReporter_Output;
    public static String ELCLConfigurationReporter_INTELCLInterrupt;
    public static String ELCLConfigurationReporter_Priority;
}
