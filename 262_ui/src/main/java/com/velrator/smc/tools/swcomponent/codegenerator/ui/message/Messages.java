/*
 * Holds the localized UI strings for the code generator screens. When the class loads, the static
 * initializer has NLS fill each public static String field from the messages properties bundle,
 * matching each field to a key of the same name. Callers read the fields directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.ui.message.messages"; //$NON-NLS-1$

	static {
		// Runs once when the class loads, so every field is filled before any caller can read it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class is never instantiated; all access goes through the static fields.
	 */
	private Messages()
	{
	}

	/**
	 * Each field name must match a key in the properties file exactly, because NLS binds values by
	 * field name.
	 */
	public static String Component;
	public static String Resource;
	public static String AddNewConfigurationForSelectComponent;
	public static String ConfigurationName;
	public static String ThisNameIsNotAllowedToCreateBySystem;
	public static String GenerateCode;
	public static String InitAPIMode;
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
    public static String Caution;
    
    public static String NotMergeWarning;
}
