/*
 * Loads the translated strings of the preference pages into public static fields once, when the
 * class is first initialized.
 */
package com.velrator.smc.prefs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * Base name of the properties resource, which NLS resolves with the usual locale suffixes.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.prefs.messages"; //$NON-NLS-1$
    /**
     * Each field is filled from the key with exactly its name, so names such as
     * SmcPreferencesPage_Tile or SmcPreferencePage_GenrateDateTime_Yes must stay spelled as the
     * keys in the properties file; renaming only one side breaks the lookup.
     */
    public static String SmcPreferencesPage_Tile;
    public static String SmcPreferencesPage_Pins_Highlighted;
    public static String SmcPreferencesPage_Pins_In_used;
    public static String SmcPreferencesPage_Pins_Warning;
    public static String SmcPreferencesPage_Pins_Conflict;
    public static String SmcPreferencesPage_Pins_System;
    public static String SmcPreferencesPage_Pins_Timer;
    public static String SmcPreferencesPage_Pins_Connectivity;
    public static String SmcPreferencesPage_Pins_Analog;
    public static String SmcPreferencesPage_Pins_Port;
    public static String SmcPreferencesPage_Pins_Graphics;
    public static String SmcPreferencesPage_Pins_Audio;
    public static String SmcPreferencesPage_Pins_Others;

    public static String SmcPreferencesPage_PinStatusColor;
    public static String SmcPreferencesPage_PinFunctionalityColor;

    public static String SmcPreferencePage_group_text;
    public static String SmcPreferencePage_lblTxt_text;
    public static String SmcPreferencePage_lblCsv_text;

    public static String SmcPreferencePage_CodeGenerateSettings;
    public static String SmcPreferencePage_GenerateDateTime;
    public static String SmcPreferencePage_GenrateDateTime_Yes;
    public static String SmcPreferencePage_GenrateDateTime_No;

    public static String SmcPreferencePage_GenerateOutputPdf;
    public static String SmcPreferencePage_GenerateOutputPdf_Yes;
    public static String SmcPreferencePage_GenerateOutputPdf_No;
    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * No instances are needed; only the static fields are read.
     */
    private Messages() {
    }
}
