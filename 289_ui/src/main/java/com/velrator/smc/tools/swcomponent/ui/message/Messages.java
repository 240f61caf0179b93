/*
 * Holds the localized UI texts of the software component tool as public static String fields,
 * filled once from a properties bundle when the class is first loaded. Eclipse NLS matches each
 * field name to a bundle key of the same name, so callers read Messages.X directly, and renaming a
 * field needs the same rename in the bundle file. The fields are grouped by the views and dialogs
 * that show them. The class only carries values and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.ui.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS{
	/**
	 * Base name of the properties bundle, resolved through this class's loader; NLS also looks for
	 * locale-specific variants of it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.ui.message.messages"; //$NON-NLS-1$
	
	/**
	 * Each public static String below is a bundle key. A field without a matching key gets no text
	 * from the bundle, so field names and keys must stay in step.
	 */
	public static String SoftWareComponentConfiguraiton;
	
	public static String SelectedSoftwareModules;
	public static String AddButton;
	public static String RemoveButton;
	public static String SortThePeripheralAlhabetical;
	public static String CollapseAll;
	public static String ToggleExpandState;

	
	
	public static String ViewMenu;
	public static String ShowByComponentView;
	public static String ShowByHardWareView;
	
	public static String Import;
	public static String Export;
	
	public static String SoftwareConfigurationSelection;
	public static String SelectConfigurationFromThoseAvailableInTheList;
	
	public static String SoftwareComponentSelection;
	public static String SelectComponentFromThoseAvailableInTheList;
	public static String Function;
	
	public static String Type;
	public static String Category;
	
	public static String Filter;
	
	/**
	 * ComponentSelectionPageModel starts both its source and function filters on this text and
	 * compares the current source against it with equals. That check is on the translated text,
	 * not on a fixed key.
	 */
	public static String All;
	public static String Version;
	public static String Components;
	public static String Component;
	public static String NewComponent;

	public static String CodeGenerator;
	public static String FIT;
	
	public static String ShowOnlyLastVersion;
	public static String HideDeprecatedComponent;
	
	
	public static String Description;
	public static String ConfigureModule;
	public static String SoftWareComponentSetting;
	public static String Others;
	
	public static String Value;
	public static String DownELCLModule;
	public static String DownOtherMoreModule;
	public static String DownloadMissingModule;
	
	public static String AddModule;
	public static String RemoveModule;
	public static String Component_ReportMessage;
	
	public static String ComponentView;
	public static String HardWareView;
	public static String CompoView;
	public static String HardView;
	
	public static String PreferencesSetting;
	
	public static String fitdisplay;
	public static String cgdisplay;
    
	public static String Question;
	public static String QuestionRemove;
	
	public static String errorMessage;
	public static String RestartE2Stduio;
	
	//export configuration dialog
	public static String ImportConfiguration;
	public static String ExportConfiguration;
	public static String Configuration;
	public static String Browse;
	public static String SelectAll;
	public static String DeselectAll;
	public static String ExportableConfigurations;
	public static String ExportFile;
	public static String NoConfigurationsToExport;
	public static String SelectAtLeastOneConfigurationToExport;
	public static String PleaseEnterDestinationFile;
	public static String ExportMessage;
	
	//import configuration dialog
	public static String ImportMessage;
	public static String ConfirmOverwriteFileMessage;
	public static String ConfirmOverwriteFileTitle;
	public static String ImportFile;
	public static String AvaiableConfiguration;

	public static String Action;
	public static String CreateNewConfiguration;
	public static String UpdateExistingConfiguration;
	public static String OverwriteExistingConfiguration;
	public static String IgnoreNotImportable;
	public static String PleaseEnterSourceFile;
	public static String SelectAtLeastOneConfigurationToImport;
	public static String ReviewInformation;
	public static String FoundProblems;

	public static String SelectSettingFromThoseAvailableInTheList;
	public static String Setting;
	public static String CurrentValue;
	public static String ImportValue;
	
	public static String ImportConfigurationReport;
	public static String ImportReportTableTitle;
	public static String ImportStatus;
	public static String ImportStatusImported;
	public static String ImportStatusNotImported;
	public static String ImportStatusCannotImport;

	/**
	 * Texts for the dialog that downloads missing components, from its table columns to its
	 * progress and error messages.
	 */
	public static String DownloadMissingComponent_ConfigurationColumn;
	public static String DownloadMissingComponent_VersionColumn;
	public static String DownloadMissingComponent_DialogTitle;
	public static String DownloadMissingComponent_DialogMessage;
	public static String DownloadMissingComponent_DownloadProgress;
	public static String DownloadMissingComponent_BrokenFile;
	public static String DownloadMissingComponent_NoHost;
	public static String DownloadMissingComponent_CollectingUrls;
	public static String DownloadMissingComponent_CollectingUrlsProgress;

	public static String ShortNameString;
	public static String QuestionMultiRemove;

	static {
		// Runs once on class load and writes the bundle values into the static fields above; any
		// access to one of those fields triggers this load first.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class serves only as a holder of static texts.
	 */
	private Messages() {
	}

}
