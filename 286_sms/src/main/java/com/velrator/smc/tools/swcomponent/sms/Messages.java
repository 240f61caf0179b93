/*
 * Supplies this package's localized user-interface text as public static String fields that
 * Eclipse's NLS mechanism fills in once, when the class is first initialized. The static
 * initializer passes the bundle base name and this class to NLS.initializeMessages. That call
 * reads the matching properties file and, by reflection, assigns each key's value to the field of
 * the same name. Callers simply read a field such as Messages.addData; there is no lookup method
 * and no instance, so every field is process-wide shared state that is populated before any caller
 * can read it.
 */
package com.velrator.smc.tools.swcomponent.sms;

import org.eclipse.osgi.util.NLS;

/**
 * javac ignores warning names it does not recognize, so this token only matters to external
 * checkers that understand it and has no effect on compilation.
 */
@SuppressWarnings("JAVADOC_MISSING_START")
public class Messages extends NLS
{
    /**
     * The base name is resolved through the class loader of Messages, so it names
     * messages.properties in this same package. NLS also looks for locale variants such as
     * messages_de.properties and lets the most specific one for the current locale win.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.sms.messages"; //$NON-NLS-1$

    /**
     * Each field name must match a key in the properties file exactly, including case. A field
     * whose key is absent is given NLS's missing-message placeholder text rather than null. A key
     * with no matching field is reported by NLS and otherwise ignored. Fields must stay public,
     * static and non-final, because NLS assigns them reflectively.
     */
    public static String toolBarZoomIn;
    public static String toolBarZoomOut;
    /**
     * These are plain public statics, so any code that assigns one changes the text for every
     * later reader; treat them as read-only once loading has run.
     */
    public static String openDataManager;
    public static String addData;
    /**
     * Each field always holds the raw value from the file. Where a value contains {0}-style
     * placeholders, callers fill them with NLS.bind(message, args); nothing here performs
     * substitution.
     */
    public static String removeData;

    /**
     * The part before the underscore is just part of the key. NLS treats the whole identifier as
     * one flat key, so fields that share a prefix are linked only by their names.
     */
    public static String BlocksNotSupportConfigurationComposite_Component;
    public static String BlocksNotSupportConfigurationComposite_ComponentDescription;
    public static String BlocksNotSupportConfigurationComposite_ComponentDescriptionValue;
    public static String BlocksNotSupportConfigurationComposite_ComponentInformation;
    public static String BlocksNotSupportConfigurationComposite_ComponentNotSupport;
    public static String BlocksNotSupportConfigurationComposite_ComponentValue;
    public static String BlocksNotSupportConfigurationComposite_Help;
    public static String BlocksNotSupportConfigurationComposite_Name;
    public static String BlocksNotSupportConfigurationComposite_NameValue;
    public static String BlocksNotSupportConfigurationComposite_Remove;
    public static String ComponentNotSupportConfigurationComposite_Component;
    public static String ComponentNotSupportConfigurationComposite_ComponentDescription;
    public static String ComponentNotSupportConfigurationComposite_ComponentDescriptionValue;
    public static String ComponentNotSupportConfigurationComposite_ComponentInformation;
    public static String ComponentNotSupportConfigurationComposite_ComponentNotSupport;
    public static String ComponentNotSupportConfigurationComposite_ComponentValue;
    public static String ComponentNotSupportConfigurationComposite_Help;
    public static String ComponentNotSupportConfigurationComposite_Name;
    public static String ComponentNotSupportConfigurationComposite_NameValue;
    public static String ComponentNotSupportConfigurationComposite_Remove;
    public static String ComponentNotSupportConfigurationReporter_Component;
    public static String ComponentNotSupportConfigurationReporter_ComponentUnsupported;
    public static String ComponentNotSupportConfigurationReporter_Unknown;
    public static String ComponentNotSupportConfigurationSerializeTracker_ComponentNotSupport;
    public static String ComponentUnistalledConfigurationComposite_Component;
    public static String ComponentUnistalledConfigurationComposite_ComponentDescription;
    public static String ComponentUnistalledConfigurationComposite_ComponentDescriptionValue;
    public static String ComponentUnistalledConfigurationComposite_ComponentInfomation;
    public static String ComponentUnistalledConfigurationComposite_ComponentNotInstalled;
    public static String ComponentUnistalledConfigurationComposite_ComponentValue;
    public static String ComponentUnistalledConfigurationComposite_Help;
    public static String ComponentUnistalledConfigurationComposite_Install;
    public static String ComponentUnistalledConfigurationComposite_Name;
    public static String ComponentUnistalledConfigurationComposite_NameValue;
    public static String ComponentUnistalledConfigurationComposite_Remove;
    public static String ComponentUnistalledConfigurationReporter_Component;
    public static String ComponentUnistalledConfigurationReporter_ComponentUninstalled;
    public static String ComponentUnistalledConfigurationReporter_Unknown;
    public static String ComponentUnistalledConfigurationSerializeTracker_ComponentNotInstall;
    public static String ConsoleFactory_SMSOutputConsole;
    public static String Constants_BlockDialogSetting;
    public static String Constants_BranchNo;
    public static String Constants_BranchYes;
    public static String Constants_ComponentDisplay;
    public static String Constants_ComponentName;
    public static String Constants_DataManager;
    public static String Constants_DetailDescription;
    public static String Constants_Discription;
    public static String ProblemConstants_InterruptConfliction;
    public static String ProblemConstants_PeripheralConfliction;
    public static String ProblemConstants_PinConfliction;
    public static String ProgressValueBindingToItemValue_ProgressInfo;
    public static String SequenceCollection_All;
    public static String SettingGrpMismatchTracker_GroupNotExist;
    public static String SMSAboutAction_AboutSMSToolTip;
    public static String SMSAboutAction_SMSAboutActionText;
    public static String SMSAboutDialog_DialogText;
    public static String SMSAboutDialog_SMSBlockFiles;
    public static String SMSAboutDialog_SMSCategoryFile;
    public static String SMSAboutDialog_SMSDataFilePackage;
    public static String SMSAboutDialog_SMSDeviceFile;
    public static String SMSAboutDialog_SMSModulesTabItemName;
    public static String SMSAboutDialog_SMSModulesTreeColumnName;
    public static String SMSAboutDialog_SMSModulesTreeColumnVersion;
    public static String SMSAboutDialog_SMSSequenceFiles;
    public static String SMSAboutDialog_SMSSupportFile;
    public static String SMSConfigurationReporter_Allocation;
    public static String SMSConfigurationReporter_BlockSetting;
    public static String SMSConfigurationReporter_Commonts;
    public static String SMSConfigurationReporter_DataManagerSetting;
    public static String SMSConfigurationReporter_DataManagerSettingTableName;
    public static String SMSConfigurationReporter_GeneralRegister;
    public static String SMSConfigurationReporter_GeneralRegisterResults;
    public static String SMSConfigurationReporter_GeneralRegisterTableName;
    public static String SMSConfigurationReporter_GeneralSetting;
    public static String SMSConfigurationReporter_GeneralSettingTableName;
    public static String SMSConfigurationReporter_InitMode;
    public static String SMSConfigurationReporter_Instruction;
    public static String SMSConfigurationReporter_Name;
    public static String SMSConfigurationReporter_ReadOnly;
    public static String SMSConfigurationReporter_Register;
    public static String SMSConfigurationReporter_SettingName;
    public static String SMSConfigurationReporter_Type;
    public static String SMSConfigurationReporter_Unallocated;
    public static String SMSConfigurationReporter_Unknown;
    public static String SMSConfigurationReporter_Unused;
    public static String SMSConfigurationReporter_Used;
    public static String SMSConfigurationReporter_Value;
    public static String SMSConfigurationReporter_Version;
    public static String SMSExportAction_ExportFailed;
    public static String SMSExportAction_ExportSuccess;
    public static String SMSExportAction_Information;
    public static String SMSExportDialog_Cancel;
    public static String SMSExportDialog_No;
    public static String SMSExportDialog_Save;
    public static String SMSExportDialog_Yes;
    public static String SMSImportAction_Cancel;
    public static String SMSImportAction_ErrorOpeningFile;
    public static String SMSImportAction_ErrorReadBlockInfo;
    public static String SMSImportAction_Information;
    public static String SMSImportAction_LoadSequenceQuestion;
    public static String SMSImportAction_NoDiagramPart;
    public static String SMSImportAction_NoModelPart;
    public static String SMSImportAction_Yes;
    public static String SMSImportDialog_Browse;
    public static String SMSImportDialog_Description;
    public static String SMSImportDialog_Filter;
    public static String SMSImportDialog_Function;
    public static String SMSImportDialog_SelectFromList;
    public static String SMSImportDialog_Type;
    public static String SMSImportDialog_TypeFilterText;
    public static String SMSImportDialog_Version;
    public static String SMSPage_Export;
    public static String SMSPage_Import;
    public static String SMSPage_ExportTooltip;
    public static String SMSPage_ImportTooltip;
    public static String SMSPage_UpdateTooltip;
    public static String SMSUpdateAction_Cancel;
    public static String SMSUpdateAction_CheckPreparing;
    public static String SMSUpdateAction_CheckUpdates;
    public static String SMSUpdateAction_EstablishNetworkConnect;
    public static String SMSUpdateAction_NoUpdatedFiles;
    public static String SMSUpdateAction_OK;
    public static String SMSUpdateAction_Result;
    public static String SMSUpdateAction_UpdateResult;
    public static String ElementComposite_DataManagerSetting;
    public static String ExportDialog_ExportSettings;
    public static String ExportDialog_EnterDisplayName;
    public static String ExportDialog_DisplayName;
    public static String ExportDialog_Filename;
    public static String ExportDialog_InvalidCharacter;
    public static String ExportDialog_OverwriteMessage;
    public static String ExportDialog_ConfirmOverwriteTitle;
    public static String ExportDialog_Browse;
    public static String ImportDialog_ImportSequence;
    public static String importDialog_Sequences;
    public static String UpdateDialog_ProgressInfo;
    public static String UpdateDialog_Message;
    public static String GeneralInfo_Status;
    public static String GeneralPartComposite_ResourceUsedStatus;
    public static String GeneralPartComposite_SMSGn;
    public static String GeneralPartComposite_SMSIn;
    public static String GeneralPartComposite_StartTrigger;
    public static String LabelTextBindingToItemActualValue_LblActualText;
    public static String TableDataMismatchTracker_TableDataOptionNotExist;
    public static String TableMismatchTracker_TableDataNotExist;
    public static String DiffChannel_Conflict;
    public static String Configuration_PeripheralConflict;
    public static String Configuration_PinConflict;
    /**
     * This is a key separate from Configuration_PinConflict. The _1 suffix is part of the name,
     * and NLS neither relates nor falls back between the two keys.
     */
    public static String Configuration_PinConflict_1;
    public static String Configuration_InterruptConflict;
    /**
     * The same applies here: this key is independent of Configuration_InterruptConflict and needs
     * its own entry in the properties file.
     */
    public static String Configuration_InterruptConflict_1;
    public static String ConfigurationSerializeTracker_SettingFullyConverted;
    public static String ConfigurationSerializeTracker_SettingPartiallyConverted;
    public static String PinAllocate_Usedby;
    public static String Pin_Not_Allocate;
    public static String Interrupt_Not_Allocate;
    public static String OptionItemMismatchTracker_ValueNotExist;
    public static String OptionMismatchTracker_SettingNotExist;
    public static String OptionParser_Checked;
    public static String OptionParser_Unchecked;
    public static String SameChannel_Conflict;
    public static String SMSUpdateAction_NoExist;
    public static String blockTriggerIncludeMessage;
    public static String blockTriggerExcludeMessage;
    /**
     * To add a message, add a field here and the same key to the base properties file. A locale
     * file that lacks the key leaves the base file's value in place for that locale.
     */
    public static String MessagePartComposite_SMSConsole;
    /**
     * This block runs once, during class initialization, so the first access to any field triggers
     * loading and every later read sees the loaded text. No field has an initializer, because
     * field initializers and static blocks run in textual order. An initializer placed after this
     * block would overwrite the loaded value, while one placed before it would itself be
     * overwritten.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * Constructor
     */
    private Messages()
    {}
}
