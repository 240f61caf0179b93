/*
 * Holds the plugin's localized user-interface strings as public static fields that Eclipse NLS
 * fills in when the class is first initialized, from the properties bundle named by BUNDLE_NAME.
 * Each field receives the value of the properties key with exactly the same name, so a field and
 * its key must always be renamed together. Callers read the fields directly, and the class holds
 * no other state and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.fit;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS resolves this name as messages.properties in this package, plus any locale-specific
	 * variants of that file, and picks among them using the default locale.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.fit.messages"; //$NON-NLS-1$

	/**
	 * NLS assigns values by reflection only to fields that are public, static and not final, so
	 * adding the final modifier would leave a field unset.
	 */
	public static String BaseNodeModel_0;
	public static String BaseNodeModel_1;
	public static String BaseNodeModel_2;
	public static String ResetDefault;
	public static String Resource_Used;
	public static String Resource_Unused;
	public static String PropertyComponent_1;
	public static String PropertyComponent_2;
	public static String PropertyComponent_3;
	public static String PropertyComponent_4;
	public static String PropertyComponent_MacroDef;
	public static String PropertyComponent_Unused;
	public static String Remove;
	public static String RemoveAction_Question;
	public static String RemoveAction_QuestionRemove;
	public static String BSP_Generic_Pattern;
	public static String ConfigNotLoadedID;
	public static String ConfigNotLoaded;
	/**
	 * Numbered suffixes such as _0, _1 and _3 are only key names, and a gap in the numbering
	 * simply means there is no field for that key.
	 */
	public static String FitComponent_0;
	public static String FitComponent_1;
	public static String FitComponent_3;
	public static String FitConfigurationReporter_0;
	public static String FitConfigurationReporter_1;
	public static String FitConfigurationReporter_2;
	public static String FitConfigurationReporter_Version;
	/**
	 * Fields ending in ID are loaded the same way as the display texts, so their values also come
	 * from the properties file and may differ between locale variants.
	 */
	public static String FITDependencyProblemID;
	public static String FITDependencyErrorID;
	public static String FITDependencyProblem_1;
	public static String FITDependencyProblem_2;
	public static String FITDependencyProblem_3;
	public static String FITDependencyProblem_4;
	public static String NoInfoModule_0;
	public static String TreeTipContent_Component;
	public static String TreeTipContent_Resource;
	public static String TreeTipContent_UnsupportedDevice;
	/**
	 * TreeTipContent_UnsupportedDevice and TreeTipContent_UnsupportedDevice1 are separate keys,
	 * and each needs its own entry in the properties file.
	 */
	public static String TreeTipContent_UnsupportedDevice1;
	/**
	 * The lookup compares spelling character by character, so changing the spelling of a field
	 * here without changing the key leaves the field unmatched.
	 */
	public static String TreeTipContent_NewVersionAvaiable;
	public static String TreeTipContent_MinVersionAvaiable;
	public static String TreeTipContent_SampleProjectsAvailable;
	public static String FITWizardPage_Title;

	/**
	 * A field with no matching key does not stay null. NLS fills it with a placeholder text that
	 * contains the key name, and logs a warning.
	 */
	public static String NewName;
	public static String NameExist;
	public static String InvalidFunctionName;
	public static String Rename;
	public static String RenameConfiguration;
	public static String DuplicateConfiguration;
	
	public static String ResourceSelection;
	public static String ChangeResource;
	public static String ChangeResource_Title;
	public static String ResourceSelectionDescription;
	public static String ConfigurationSettingSelection;
	public static String ConfigurationSettingDescription;
	public static String ConfirmSettingForResourceChange;
	public static String UseCurrentSetting;
	public static String UseDefaultSetting;
	public static String Setting;
	public static String CurrentValue;
	public static String DefaultValue;
	public static String Resource;
	public static String Duplicate;
	public static String ConfigurationName;
	public static String IgnoredComponentWarning_Title;
	public static String IgnoredComponentWarning_Message;
	public static String IgnoredComponentWarning_Item;
	public static String VersionMismatch_Tip;
	public static String VersionMismatch_Message;
	public static String ComponentGroupWarning_Message;
	public static String ExceedMaxNumberOfConfig_Message;
	public static String ApplicationNoteAction;
	
	/**
	 * Keys in the properties file that have no field here are not loaded into this class.
	 */
	public static String ChangeVersionAction;
	public static String ChangeVersionTitle;
	public static String ChangeVersion_CodeGenerationWarning;
	public static String VersionSelection;
	public static String VersionSelectionDescription;
	public static String VersionSelection_ComponentName;
	public static String VersionSelection_CurrentVersion;
	public static String VersionSelection_AvailableVersion;
	public static String VersionSelection_UnsupportedVersion;
	public static String SettingOverview;
	public static String SettingOverviewDescription;
	public static String SettingOverview_Removed;
	public static String SettingOverview_Added;
	public static String SettingOverview_NoDifference;
	public static String SettingOverview_Status;
	public static String CodeGen_FileGenerated;
	public static String ConfigName_SameName;
	public static String ConfigName_SpecialCharacter;
	
	public static String Migration_UnsupportedComponent;
	public static String Migration_ComponentNotInstalled;
	public static String Migration_UnsupportedToolchain;
	public static String Migration_ConfigurationFullyConverted;
	public static String Migration_ConfigurationPartiallyConverted;
	public static String Migration_UpgradeToLatest;
	
	/**
	 * These long names must match their keys in full, including the class-like prefix before the
	 * underscore.
	 */
	public static String AllocatorNotSupportConfigurationSerializeTracker_NotSupport;
	public static String ComponentNotSupportConfigurationSerializeTracker_NotSupport;
	public static String ComponentUnistalledConfigurationSerializeTracker_NotInstall;
	public static String ConfigurationSerializeTracker_Fully;
	public static String ConfigurationSerializeTracker_Partly;
	public static String ConfigurationSerializeTracker_AfterDeviceValue;
	public static String ConfigurationSerializeTracker_BeforeDeviceValue;
	public static String ConfigurationSerializeTracker_CommonMigrationStatus;
	public static String ConfigurationSerializeTracker_Fails;
	public static String ConfigurationSerializeTracker_MigrationStatus;
	public static String ConfigurationSerializeTracker_SettingsMigrationStatus;
	public static String ConfigurationSerializeTracker_ResourcesMigrationStatus;
	public static String ConfigurationSerializeTracker_ConfigurationSettings;
	public static String ConfigurationSerializeTracker_ResourcesSettings;
	public static String ConfigurationSerializeTracker_Succeed;
	
	public static String OptionItemMismatchTracker_NotExist;
	public static String OptionMismatchTracker_NotExist;
	
	public static String CodeModified;
	public static String ConfirmBuildOption;
	public static String ConfirmBuildOption_Endian;
	public static String ConfirmBuildOption_CcrxVer;
	public static String ConfirmBuildOption_Fpu;
	/**
	 * Values are read once per class initialization, so a later change of the default locale does
	 * not reload any field.
	 */
	public static String Yes;
	public static String No;
	public static String DownloadMissingModule_Info;
    public static String DownloadMissingModule_ChangeVersion;
    public static String UnZipError;
    public static String ZipNotFound;
    
    public static String UnZipErrorID;
    public static String ZipNotFoundID;
    
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor rules out instances, because every value is reached through the
	 * static fields.
	 */
	private Messages() {}
}
