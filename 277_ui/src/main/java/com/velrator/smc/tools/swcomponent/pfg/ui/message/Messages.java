/*
 * Holds the localized UI strings for this bundle. Each public static String field is filled from
 * the properties bundle named by BUNDLE_NAME, matching property keys to field names, when the
 * class is first loaded. Callers read the fields directly, for example Messages.Component in tree
 * tips.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{

    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.pfg.ui.message.messages";
    /**
     * Field names must match the keys in the bundle exactly. NLS leaves a field it cannot match
     * with a placeholder missing-message text rather than null.
     */
    public static String Component;
    public static String Resource;
    public static String AddNewConfigurationForSelectComponent;
    public static String ConfigurationName;
    public static String ThisNameIsNotAllowedToCreateBySystem;
    public static String GenerateCode;
    public static String ChangeResource;
    public static String Remove;
    public static String Duplicate;
    public static String Rename;
    public static String ResetDefault;
    public static String AddConfiguration;
    public static String Others;
    public static String ResourceSelection;
    public static String SelectResourceFromThoseAvailableInTheList;
    public static String ConfigurationSettingSelection;
    public static String ConfigurationSettingList;
    public static String ConfirmSettingForResourceChange;
    public static String UseSettingBelow;
    public static String UseDefault;
    public static String Setting;
    public static String Value;
    public static String Portable;
    public static String RenameConfiguration;
    public static String DuplicateConfiguration;
    public static String NewName;
    public static String ThisNameHasAlreadyExist;
    public static String Yes;
    public static String No;
    public static String Question;
    public static String QuestionRemove;
    public static String InvalidFunctionName;
    public static String ResourceX;
    public static String InitAPIMode;
    public static String DownELCLModule;

    static
    {
        // Runs once, at class initialization, before any field can be read, so every caller sees
        // the loaded values.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is used only through its static fields.
     */
    private Messages()
    {
    }
}
