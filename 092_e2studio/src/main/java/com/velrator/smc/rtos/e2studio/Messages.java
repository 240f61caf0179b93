/*
 * Binds localized UI text to the public static String fields below. When the class is first
 * initialized, the static block passes BUNDLE_NAME and this class to NLS.initializeMessages. That
 * call loads the matching properties file for the current locale and assigns each field the value
 * of the key with the same name. After that the fields are read as plain statics, and the private
 * constructor keeps the class from being instantiated.
 */
package com.velrator.smc.rtos.e2studio;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS {
	/**
	 * A base name without extension, resolved like a class path, so it points at
	 * messages.properties and its locale variants in this package. The trailing marker tells
	 * Eclipse's string-externalization check to ignore the literal.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.rtos.e2studio.messages"; //$NON-NLS-1$

	/**
	 * Field names must equal the property keys exactly, case included. Renaming a field without
	 * renaming its key leaves the field with NLS's missing-message text instead of the real one.
	 */
	public static String Support_Error0; //$NON-NLS-1$
	public static String Support_Error1; //$NON-NLS-1$
	public static String Support_Error2; //$NON-NLS-1$
	public static String Support_Error3; //$NON-NLS-1$
	public static String Support_Error4; //$NON-NLS-1$
	/**
	 * The Support_Error numbering goes from 4 to 6, and only keys that have a field of the same
	 * name are bound.
	 */
	public static String Support_Error6; //$NON-NLS-1$
	public static String Support_Error7; //$NON-NLS-1$
	public static String Support_Error8; //$NON-NLS-1$
	public static String Support_Error9; //$NON-NLS-1$
	public static String Support_Error10; //$NON-NLS-1$
	public static String Support_Error11; //$NON-NLS-1$
	public static String Support_Error12; //$NON-NLS-1$
	/**
	 * These names do not follow the Prefix_Name pattern of the others, which NLS does not require,
	 * since only the exact match to a key matters.
	 */
	public static String errorMessageSCVersionNotSupport;
	public static String errorMessageapplicationSupportSCversion;
	public static String boardNotSupportBankMode;
	public static String appNotSupportBankMode;
	public static String dualBankModeMessage;
	public static String singleBankModeMessage;
	public static String deviceUnqualifiedMessage;
	/**
	 * Fields must stay public, static and non-final, because NLS assigns them by reflection during
	 * initialization.
	 */
	public static String SettingPage_MissingRTOSVersion;
	public static String SettingPage_RTOSLocationNotEmpty;
	public static String SettingPage_LocationSelectionDialog;
	public static String SettingPage_CheckMoreVersion;
	public static String SettingPage_RtosVersionSetting;
	public static String SettingPage_SelectRtosVersion;
	public static String SettingPage_LabelFolder;
	public static String SettingPage_LabelFolderTip;
	public static String SettingPage_LabelVersion;
	public static String SettingPage_LabelBrowse;
	public static String ImportWizard_CopyAmazonVersion;
	public static String ImportWizard_CopyResources;
	public static String ImportWizard_CopyResourcesContent;
	public static String ImportWizard_MenuImportAmazonFreeRtosVelratorGithub;
	public static String ImportPage_RootSelectTitle;
	public static String ImportPage_ProjectsListTitle;
	public static String ImportPage_SelectDialogTitle;
	public static String ImportPage_ErrorMessage;
	public static String ImportPage_ImportProjectsTitle;
	public static String ImportPage_ProjectsInWorkspace;
	public static String ImportPage_ProjectsInvalid;
	public static String ImportPage_ProjectsInWorkspaceAndInvalid;
	public static String ImportPage_CreateProjectsTask;
	public static String ImportPage_ImportProjectsDescription;
	public static String ImportPage_CheckingMessage;
	public static String ImportPage_SearchForNestedProjects;
	public static String ImportPage_InvalidProjectName;
	public static String ImportPage_ProjectLabel;
	public static String ImportPage_HideExistingProjects;
	public static String ImportPage_NoProjectsToImport;
	public static String ImportPage_Browse;
	public static String ImportPage_SelectAll;
	public static String ImportPage_DeselectAll;
	public static String ImportPage_Refresh;
	public static String ImportPage_LinkManageRTOSVersion;
	public static String RTOS_Progress_Dialog_Message;
	public static String PGProgress_CreateRTOSResource;
	public static String PGProgress_LinkResource;
	public static String PGProgress_ConfigBuildSetting;
	public static String PGProgress_SetIncludePath;
	public static String PGProgress_SetExcludePath;
	public static String PGProgress_SetLinkerSection;
	public static String PGProgress_SetStdLibs;
	public static String PGProgress_CreateLinkerScript;
	public static String PGProgress_ConfigMacroDef;
	public static String PGProgress_SetAdditionalConfig;
	public static String PGProgress_OpenSC;
	public static String PGProgress_GenerateSC;
	public static String PGProgress_BackupConfigFile;
	public static String PGProgress_OpenFile;
	public static String PGProgress_DisableWarning;
	public static String PGSmcSetting_MainTask;
	public static String RemoveProvider_Label;
	public static String RemoveProvider_Task;
	public static String Application_selection;
	public static String Application_page_description;
	public static String Application_Status; //$NON-NLS-1$
	public static String Application_Status_For_PartNumber;
	public static String Custom_user_board; //$NON-NLS-1$
	public static String show_Supported_Applications; //$NON-NLS-1$
	public static String Label_Category; //$NON-NLS-1$
	public static String Label_Option; //$NON-NLS-1$
	public static String afrHomeTitle; //$NON-NLS-1$
	public static String afrHomeMessage; //$NON-NLS-1$
	/**
	 * No field has an initializer, so nothing later in class initialization overwrites the values
	 * NLS assigns.
	 */
	public static String msgDownloadRtosPackage;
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
