/*
 * Loads the localized texts for the component preference page into public static String fields.
 * Each field gets the value of the key with the same name in the messages bundle named by
 * BUNDLE_NAME. NLS.initializeMessages runs once in the static block, when the class is first
 * loaded, so every field is set before any code reads one.
 */
package com.velrator.smc.tools.swcomponent.prefs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{

    /**
     * Base name of the properties bundle that NLS resolves; renaming a field below also means
     * renaming its key in that bundle.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.prefs.messages";
    public static String      ComponentPreferencePage_AddDependencyLabel;

    public static String      ComponentPreferencePage_Add;
    public static String      ComponentPreferencePage_AlwaysGenerateText;
    public static String      ComponentPreferencePage_ChangeAdded;
    public static String      ComponentPreferencePage_CheckDependencyLabel;
    public static String      ComponentPreferencePage_CodeGenerateLabel;
    public static String      ComponentPreferencePage_CodeGenerateSettings;
    public static String      ComponentPreferencePage_ContentChangedText;

    public static String      ComponentPreferencePage_APIControl;
    public static String      ComponentPreferencePage_APIControl_Full;
    public static String      ComponentPreferencePage_APIControl_Init;
    public static String      ComponentPreferencePage_APIStyle;
    public static String      ComponentPreferencePage_APIStyle_Macro;
    public static String      ComponentPreferencePage_APIStyle_RawData;

    public static String      ComponentPreferencePage_DependencyLabel;

    public static String      ComponentPreferencePage_DoNotAdd;

    public static String      ComponentPreferencePage_DoNotCheck;

    public static String      ComponentPreferencePage_IgnoreIfNewer;

    public static String      ComponentPreferencePage_LocationSetting;
    public static String      ComponentPreferencePage_LocationLink;

    public static String      ComponentPreferencePage_StrictCheck;
    public static String      ComponentPreferencePage_TrashNumberLabel;
    public static String      ComponentPreferencePage_OpenDirectory;
    public static String      ComponentPreferencePage_OpenDirectoryNotFound;

    public static String      ComponentPreferencePage_TrashLabel;
    public static String      ComponentPreferencePage_APILabel;
    public static String      ComponentPreferencePage_TrashSupportLabel;



    static
    {
        // Kept in the static block so loading happens when the class initializes; the fields have
        // no other assignment.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is used only through its static fields.
     */
    private Messages()
    {
    }
}
