/*
 * Holds the localized user-interface texts of the pins tool as public static String fields. When
 * the class is first used, its static block calls NLS.initializeMessages. That call reads the
 * property bundle named by BUNDLE_NAME for the running locale and assigns each field the value of
 * the key with the same name. Callers then read the texts directly, for example
 * Messages.Pins_Save, and the class cannot be instantiated.
 */
package com.velrator.smc.tools.pins.ui.international;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the property bundle, resolving to messages.properties in this package plus
     * locale variants such as messages_ja.properties; moving the package or renaming the files
     * requires changing this string.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.pins.ui.international.messages"; //$NON-NLS-1$

    /**
     * Every field below is matched to a bundle key by its exact, case-sensitive name. Renaming a
     * field without renaming its key in each locale file breaks the link, while the order of
     * declaration does not matter.
     */
    public static String        PinNumberListView_Both;

    /**
     * Fields must stay public, static and non-final, because NLS assigns them reflectively during
     * class initialization; a final field could not receive the bundle value.
     */
    public static String        PinNumberListView_ClearPinMessage;

    public static String        PinNumberListView_DriveControl;

    public static String        PinNumberListView_Full;

    public static String        PinNumberListView_LongOperation;

    public static String        PinNumberListView_LongOperationMessage;

    public static String        PinNumberListView_Output;

    public static String        PinNumberListView_Pulldown;

    public static String        PinNumberListView_Pullup;

    public static String        PinNumberListView_PullupDown;

    public static String        PinNumberListView_Disabled;

    public static String        PinNumberListView_InversionDisable;

    public static String        PinNumberListView_InversionEnable;

    public static String        PinNumberListView_BothEdge;

    public static String        PinNumberListView_Interrupt;

    public static String        PinNumberListView_NegLog;

    public static String        PinNumberListView_PosLog;

    public static String        PinNumberListView_Falling;

    public static String        PinNumberListView_Raising;

    public static String        PinNumberListView_Level;

    public static String        PinNumberListView_LevelHigh;

    public static String        PinNumberListView_LevelLow;

    public static String        PinNumberListView_EdgeLevel;

    /**
     * The prefix before the first underscore only groups keys by name; NLS treats the whole field
     * name as a single key.
     */
    public static String        PinNumberModel_BoardWarning;

    public static String        PinPage_BoardFunctionDefault;

    public static String        PinPage_BoardSection;

    public static String        PinPage_BoardTableIntro;

    public static String        PinNumberListView_OutputLevel;

    public static String        PinNumberListView_Sub;

    public static String        PinNumberListView_PosNeg;

    public static String        PinNumberListView_SafeState;

    public static String        PinNumberListView_InitialState;

    public static String        PinNumberListView_HiZ;

    public static String        PinNumberListView_Voltage;

    public static String        PinNumberListView_Initialize;

    public static String        PinNumberListView_ByDriver;

    public static String        PinNumberListView_ByGPIOinit;

    public static String        PinNumberListView_ByManual;

    /**
     * These texts are filled on the first access to any member of Messages, because that access
     * triggers the static block, so callers never see the fields before loading.
     */
    public static String        DefaultPinDialog_Title;

    public static String        DefaultPinDialog_Description;

    public static String        DefaultPinDialog_Assign;

    public static String        DefaultPinDialog_SelectAll;

    public static String        DefaultPinDialog_DeselectAll;

    /**
     * Values are shared across the whole JVM and loaded only once, so a locale change while
     * running does not reload them.
     */
    public static String        CommonReportItem_UsedPins;

    public static String        CommonReportItem_CommentPins;

    public static String        CommonReportItem_SupplyPins;

    public static String        CommonReportItem_UnusedPins;

    public static String        CommonReportItem_PinFunctionFilteredPins;

    public static String        CommonReportItem_PinNumberFilteredPins;

    public static String        PinMessageDialog_Cancel;

    public static String        PinMessageDialog_Browse;

    public static String        PinMessageDialog_Filename;

    public static String        PinExportDialog_DisplayName;

    public static String        PinExportDialog_EnterDisplayName;

    public static String        PinExportDialog_ConfirmOverwriteTitle;

    public static String        PinExportDialog_OverwriteMessage;

    public static String        PinExportDialog_Save;

    public static String        PinExportDialog_InvalidCharacter;

    public static String        PinImportDialog_InvalidPath;

    public static String        PinImportDialog_Message;
    
    /**
     * RzPinImportDialog_Message and PinImportDialog_Message are independent keys, and each needs
     * its own entry in the bundle.
     */
    public static String        RzPinImportDialog_Message;

    public static String        RCar_GenerateCode_Default;
    
    public static String        RCar_GenerateCode_IPL;
    
    public static String        PinPageHint_Hint;

    public static String        PinPageHint_Hint1;

    public static String        PinPageHint_DontShowAgain;

    public static String        Pins_PinsConfiguration;

    public static String        Pins_ColorSetting;

    public static String        Pins_PinListTabTooltip;

    public static String        Pins_FunctionListTabTooltip;

    public static String        Pins_InUse;

    /**
     * Pins_In_used and Pins_InUse are distinct keys despite their similar names, and each needs
     * its own entry in every locale file.
     */
    public static String        Pins_In_used;

    public static String        Pins_ResolveConflict;

    public static String        Pins_Conflict;

    public static String        Pins_System;

    public static String        Pins_Timer;

    public static String        Pins_Highlighted;

    public static String        Pins_SWResource;

    public static String        Pins_HWResource;

    public static String        Pins_NotAssigned;

    public static String        Pins_PleaseUse;

    public static String        Pins_Remarks;

    public static String        Pins_RemarkPAMissingPin;

    public static String        Pins_RemarkSWMissingPin;

    public static String        Pins_MultiFunctionsRemark;

    public static String        Pins_Add_SymbolicName;

    public static String        Pins_New_SymbolicName;

    public static String        Pins_PleaseSetTo;

    public static String        Pins_ClearComments;

    public static String        Pins_Assigned;

    public static String        Pins_Symbolic;

    public static String        Pins_ClearSymbolic;

    public static String        Pins_AssignSelectedPins;

    public static String        Pins_UnassignSelectedPins;

    public static String        Pins_Comments;

    public static String        Pins_PinFunction;

    public static String        Pins_Peripheral;

    public static String        Pins_PinDirection;

    public static String        Pins_SymbolicName;

    public static String        Pins_JumpsToPinNumber;

    public static String        Pins_ColorSilver;

    public static String        Pins_AssignmentChange;

    public static String        Pins_PinFunctionInfo;

    public static String        Pins_Pins;

    public static String        Pins_PinNumber;

    public static String        Pins_PinGroup;

    public static String        Pins_PinName;

    public static String        Pins_AvailableAssignment;

    public static String        Pins_AssignAll;

    public static String        Pins_UnassignAll;

    public static String        Pins_DefaultBoard;

    public static String        Pins_MergeCommentsToPinNumber;

    public static String        Pins_MultiFunctionsConflict;

    public static String        Pins_NumberListFilterMark;

    public static String        Pins_TopViewFilterMark;

    public static String        Pins_TopViewFilterWithWildCardTooptip;

    public static String        Pins_FunctionListFilterRemark;

    public static String        Pins_ZoomOutTooltip;

    public static String        Pins_OriginalTooltip;

    public static String        Pins_ZoomInTooltip;

    public static String        Pins_ExpandAllTooltip;

    public static String        Pins_CollapseAllTooltip;

    public static String        Pins_RotateTooltip;

    public static String        Pins_AntiRotateTooltip;

    public static String        Pins_FitTooltip;

    public static String        Pins_SaveListTooltip;

    public static String        Pins_InOut;

    public static String        Pins_Input;

    public static String        Pins_Output;

    public static String        Pins_FunctionCategory;

    public static String        Pins_SaveTopViewTooltip;

    public static String        Pins_TreeFormTooltip;

    public static String        Pins_Pin;

    public static String        Pins_None;

    public static String        Pins_SortTooltip;

    public static String        Pins_Save;

    public static String        Pins_SaveCsvFile;

    public static String        Pins_CsvCreated;

    public static String        Pins_LoadingFxmlFail;

    public static String        Pins_Import;

    public static String        Pins_Export;

    public static String        Pins_ReadOnly;

    public static String        Pins_ImportSettingTooltip;

    public static String        Pins_ExportSettingTooltip;

    public static String        Pins_LockAll;

    public static String        Pins_UnlockAll;

    public static String        Pins_Locked;

    public static String        TreeViewWrapper_TypeFilterText;

    public static String        Pins_ReportPictureTitle;

    public static String        Pins_ReportNoSettingTitle;

    public static String        Pins_SavePackageView;

    public static String        Pins_Info;

    public static String        Pins_Warning;

    public static String        Pins_ShowBy;

    public static String        Pins_PinsSettings;

    public static String        Pins_PinList;

    public static String        Pins_FunctionList;

    public static String        Pins_Connectivity;

    public static String        Pins_EnableGroupingTooltip;

    public static String        Pins_DisableGroupingTooltip;

    public static String        Pins_GroupingSelectLabel;

    public static String        Pins_CyclingTooltip;

    public static String        Pins_Analog;

    public static String        Pins_Audio;

    public static String        Pins_Graphics;

    public static String        Pins_Others;

    public static String        Pins_Port;

    /**
     * These two keys begin with a lower-case p, and the lookup is case sensitive, so their
     * property entries must use the same lower-case spelling.
     */
    public static String        pins_MessageSpace;

    public static String        pins_MismatchGroup;

    public static String        Pins_SiblingGroupMissing;

    public static String        Pins_All;

    public static String        Pins_PreferenceConfig;

    public static String        Pins_CsvFailed;

    public static String        Pins_PleaseSelectWhenUsing;

    public static String        Pins_And;
    
    public static String        Pins_COMMA;

    public static String        Pins_BoardPinSettings;

    public static String        Pins_MCUPackage;

    /**
     * The nested underscores in these preference keys are part of each key name, so every bundle
     * must spell them identically.
     */
    public static String        PinProjectPref_bspOutputFormat;
    public static String        PinProjectPref_bspOutputFormat_Title;
    public static String        PinProjectPref_bspOutputFormat_RadioPortPin;
    public static String        PinProjectPref_bspOutputFormat_RadioGrouping;
    public static String        PinProjectPref_bspOutputFormat_CodeTempPortPin;
    public static String        PinProjectPref_bspOutputFormat_CodeTempGrouping;
    
    /**
     * The Top_ keys follow the same name-to-key rule as the rest, and their grouping by blank
     * lines has no effect on lookup.
     */
    public static String        Top_Category_ToolTip;
    public static String        Top_Label_ToolTip;

    public static String        Top_Category_PinStatus;
    public static String        Top_Category_PinFunction;
    public static String        Top_Category_IODirection;
    public static String        Top_Category_IODirection_In_OuterPad;

    public static String        Top_Label_AssignedFunction;
    public static String        Top_Label_DefaultBoardFunc;
    public static String        Top_Label_SymbolicName;

    /**
     * Runs once, during class initialization; after it finishes, each field holds the text of its
     * key for the current locale.
     */
    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * All members are static, so no instance is ever needed, and the private constructor prevents
     * one from being created outside the class.
     */
    private Messages()
    {

    }
}
