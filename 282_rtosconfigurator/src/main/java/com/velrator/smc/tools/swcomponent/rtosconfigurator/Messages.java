/*
 * Loads the configurator's user-visible text from a resource bundle through the Eclipse NLS
 * mechanism and exposes each entry as a public static String field. The static block runs once,
 * when the class is first used. It fills every field whose name matches a key in the bundle named
 * by BUNDLE_NAME, and after that callers read the fields directly. The fields carry no initial
 * value, so a message is only available once the class has been initialized.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved against this class's package and class loader.
	 * It must match the package and file name of the bundle shipped with the class, and changing
	 * either one without the other breaks the lookup.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages"; //$NON-NLS-1$

	// ConfigurationComposite
	public static String BaseNodeModel;
	/**
	 * Field names act as bundle keys and are matched exactly by reflection. Renaming a field here
	 * requires the same rename of its key in the properties file.
	 */
	public static String PropertyTitle;
	public static String ValueTitle;

	// Property tree
	public static String PropertyComponent_MacroDef;
	/**
	 * The grouping comments in this class only organise the fields. Loading matches by name, so
	 * the order of declaration does not affect any value.
	 */
	public static String PropertyComponent_Unused;

	// console message code
	public static String GeneratedMessageCode;
	/**
	 * The fields must stay public, static and non-final, because NLS assigns their values at
	 * runtime. Making one final would stop it from being filled.
	 */
	public static String RemovedMessageCode;
	public static String ModifiedMessageCode;
	public static String ComponentAddedMessageCode;
	public static String ComponentRemovedMessageCode;
	public static String ConfigurationActionMessageCode;

	/**
	 * Names in this class mix underscore and camelCase styles, and
	 * msg_tooltip_not_suuported_component is one example. Each name is used as a key exactly as
	 * written, so keep every spelling unchanged.
	 */
	public static String msg_err_first_character;
	public static String msg_err_number;
	public static String msg_err_character;
	public static String msg_err_empty;
	public static String msg_err_char_limit;
	public static String msg_err_num_limit;
	public static String msg_err_duplicate_character;

	public static String msgErrInvalidName;
	public static String msgErrExistName;

	// tree tooltip
	public static String msg_tooltip_not_suuported_component;

	// N/A
	public static String msg_NA_value;

	// version check
	public static String msg_tooltip_package_ver;

	public static String ResetDefault;

	// import package project
	public static String msg_Unavailable_Pkg;
	public static String msg_exclude;

	public static String changeConfigTitle;
	public static String changeConfigContent;

	public static String msgAnalyzeSettingOK;
	public static String msgAnalyzeConfigNotFound;
	public static String msgAnalyzeRemoveComponentNotExist;
	public static String msgAnalyzeAddComponentExist;
	public static String msgAnalyzeAddComponentCannotAdd;
	public static String msgAnalyzeAddComponentVersionMismatch;
	public static String msgAnalyzeConfigNotAddComponentNotFound;
	public static String msgAnalyzeRTOSComponentAlreadyExclude;
	public static String msgAnalyzeRTOSComponentAlreadyInclude;

	public static String msgRemarkFileModify;
	public static String msgActionRemove;
	public static String msgActionAdd;
	public static String msgActionSetTo;
	public static String msgActionModify;
	public static String msgActionExclude;
	public static String msgActionInclude;
	public static String msgEnableUserConfig;

	public static String msgQuestion;
	public static String msgRemoveQuestion;

	public static String titleApplicationSettingInfoItem;
	public static String titleApplicationSettingInfoAction;
	public static String titleApplicationSettingInfoResult;

	public static String treeComponents;
	public static String treeConfigs;
	public static String treeSourceEdit;

	public static String msgDependencyProblem;
	public static String msgDependencyProblemWarning;	
	public static String msgDependency;
	public static String msgDependencyNone;

	public static String msgTreeTip_NewVersionAvailable;

	public static String changeVersionAction;
	public static String changeVersionTitle;
	public static String versionSelection;
	public static String versionSelectionDescription;
	public static String versionSelectionCurrentVersion;
	public static String versionSelectionAvailableVersion;
	public static String linkManageRTOSVersion;
	public static String settingOverview;
	public static String settingOverviewDescription;
	public static String settingOverviewDescriptionForFreeRTOSLTS;
	public static String settingOverviewStatus;
	public static String settingOverviewSetting;
	public static String settingOverviewRemark;
	public static String settingOverviewRemoved;
	public static String settingOverviewAdded;
	public static String settingOverviewNoDifference;
	public static String settingOverviewConfiguration;
	public static String settingOverviewPackageLocation;
	public static String settingOverviewConfigFiles;
	public static String settingOverviewChangedStatus;
	public static String settingOverviewRemarkInfo;
	public static String changeVersionConfirm;

	public static String missingPackageAndChangeRTOSLocation;
	public static String changePackageVersion;
	
	public static String rtosDialogTitle;
	public static String rtosDialogMessage;
	public static String rtosNotAvailableWarningMessage;
	public static String removeProviderLabel;
	public static String removeProviderTask;
	public static String fileNotFoundExceptionMsg;
	public static String iOExceptionMsg;
	public static String fileNotExistMsg;
	
	public static String rtosPriorityWarningMsg;
	public static String azureRtosPriorityWarningMsg;
	public static String msgNoConfigurationChange;
	public static String noMemoryRequirement;
	public static String memoryRequirement;
	public static String ramRequirement;
	public static String romRequirement;
	public static String pinCountRequirement;
	public static String partNumberRequirement;
	public static String msgAnalyzeComponentCannotBeModified;
	public static String msgRemovedDependencyMessage;
	public static String msgDownloadRtosTitle;
	public static String msgDownloadRtosPackage;
	
	static {
		// Runs when the class is first loaded. initializeMessages reads the bundle, using a
		// locale-specific variant where one exists, and assigns each matching field. Any read of a
		// field therefore happens after this block has run.
		initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is only a holder of static fields and is never instantiated.
	 */
	private Messages() {
	}
}
