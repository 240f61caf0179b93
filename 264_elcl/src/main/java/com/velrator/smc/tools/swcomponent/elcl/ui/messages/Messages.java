package com.velrator.smc.tools.swcomponent.elcl.ui.messages;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS {
	
	/** Add new configuration for the selected component. */
	public static String AddNewConfigurationForSelectComponent;
	
	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.elcl.ui.messages.messages"; //$NON-NLS-1$

	/** Configuration name. */
	public static String ConfigurationName;

	/** This name is not allowed to create by system. */
	public static String ThisNameIsNotAllowedToCreateBySystem;
	
	/**
	 * NLS fills each public static String field from the bundle key with the same name, so
	 * renaming a field needs the same rename in the properties file. A key missing from the file
	 * leaves a placeholder text in the field instead of a translation, and a field missing for a
	 * key only produces a warning.
	 */
	public static String Component;

	public static String Resource;
	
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
	
	/** New name. */
	public static String NewName;

	/** This name has already exist. */
	public static String ThisNameHasAlreadyExist;
	
	/** Yes. */
	public static String Yes;
	
	/** No. */
	public static String No;
	
	/** Question. */
	public static String Question;
	
	/** Question shown before removing. */
	public static String QuestionRemove;

	/** Invalid function name. */
	public static String InvalidFunctionName;
	
	/** Resource X. */
	public static String ResourceX;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Instantiates a new messages.
	 */
	private Messages() {
	}
}
