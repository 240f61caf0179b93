/*
 * Supplies localized UI strings. When the class loads, the static initializer has Eclipse NLS fill
 * each public static String field from the properties bundle, matching keys to field names. Code
 * reads the fields directly, such as Messages.ConfigurationName.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle; NLS looks up messages.properties in this package plus its
	 * locale-specific variants.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.faa.ui.message.messages"; //$NON-NLS-1$

	/**
	 * Each field name is a bundle key, so renaming a field needs the same rename in the properties
	 * files.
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
	public static String MenuUpdate;
	public static String MenuAbout;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, so no instance is created.
	 */
	private Messages() {
	}
}
