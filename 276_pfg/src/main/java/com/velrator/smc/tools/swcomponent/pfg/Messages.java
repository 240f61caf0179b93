/*
 * Holds the plug-in's localized message texts. The static block has Eclipse NLS load the named
 * properties bundle and put each value into the public static String field whose name matches its
 * key, so callers read the fields directly.
 */
package com.velrator.smc.tools.swcomponent.pfg;

import org.eclipse.osgi.util.NLS;

/**
 * Plugin message text
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle. A key in the file must match a field name below exactly,
     * or that field does not get the text from the file.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.pfg.messages"; //$NON-NLS-1$

    public static String ConfigurationReporter_CommonSetting;
    public static String ConfigurationReporter_Setting;
    public static String ConfigurationReporter_SettingName;
    public static String ConfigurationReporter_Unused;
    public static String ConfigurationReporter_Used;
    public static String ConfigurationReporter_Value;
    public static String PinAllocate_Usedby;
    public static String Pin_Not_Allocate;
    public static String Configuration_PinConflict;
    public static String Configuration_PinConflict_1;
    public static String ConfigurationReporter_Componnet;
    public static String ConfigurationReporter_Unknown;
    public static String ComponentNotSupportConfigurationReporter_NotSupport;
    public static String ConfigurationReporter_Version;

    public static String Interrupt_Not_Allocate;
    public static String Configuration_InterruptConflict;
    public static String Configuration_InterruptConflict_1;
    public static String ProblemConstants_PinConfliction;

    public static String ProblemConstants_PeripheralConfliction;

    public static String ProblemConstants_InterruptConfliction;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, because the class only holds static fields and is never instantiated.
     */
    private Messages() {
    }
}
