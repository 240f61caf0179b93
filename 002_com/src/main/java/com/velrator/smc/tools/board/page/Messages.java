/*
 * Holds the user-visible strings for the board page and its dialogs, loaded from the messages
 * properties bundle in this package. The static initializer calls NLS.initializeMessages, which
 * assigns each public static String field the value stored under the key with the same name.
 * Fields must therefore stay public, static and non-final, and a renamed field needs its key
 * renamed in the bundle too. No instances are made; code reads the fields directly.
 */
package com.velrator.smc.tools.board.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS resolves it to locale-specific files next to this
	 * class.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.board.page.messages"; //$NON-NLS-1$
	/**
	 * Board page strings; each field name must match a key in the bundle exactly.
	 */
	public static String BoardPage_ReflectConsoleMessage;
	public static String BoardPage_Board;
	public static String BoardPage_BoardChangeConfirm1;
	public static String BoardPage_BoardChangeConfirm2;
	public static String BoardPage_BoardOutline;
	public static String BoardPage_BoardUpdateQuestion;
	public static String BoardPage_BoardUpdateTitle;
	public static String BoardPage_Cancel;
	public static String BoardPage_CodeGenConfirm_Message;
	public static String BoardPage_CodeGenConfirm_Title;
	public static String BoardPage_Continue;
	public static String BoardPage_CusetomUserBoard;
	public static String BoardPage_CustomBoardEn;
	public static String BoardPage_CustomBoardJpUTF8;
	public static String BoardPage_CustomBoardJpSJIS;
	public static String BoardPage_Device;
	public static String BoardPage_DeviceChangeProgress;
	public static String BoardPage_DeviceMismatch;
	public static String BoardPage_DeviceSelection;
	public static String BoardPage_DownloadLink;
	public static String BoardPage_Export;
	public static String BoardPage_ExportMessage;
	public static String BoardPage_ExportTooltip;
	public static String BoardPage_Import;
	public static String BoardPage_ImportMessage;
	public static String BoardPage_ImportTooltip;
	public static String BoardPage_message;
	public static String BoardPage_NoBoard;
	public static String BoardPage_Question;
	public static String BoardPage_SaveContinue;
	public static String BoardPage_SelectedBoard;
	public static String BoardPage_SelectedDevice;
	public static String BoardPage_Setting;
	public static String BoardPage_ToolTip;
	public static String BoardPage_BoardReloadMessage;
	public static String BoardPage_BoardImportMessage;
	public static String BoardPage_SingleBoardImportMessage;
	public static String BoardPage_SwitchDeviceModeMessage;
	/**
	 * Browse label reused by both the export and the import dialog.
	 */
	public static String MessageDialog_Browse;
	public static String QuestionDialog_Title;
	/**
	 * Export dialog strings, including the hint shown inside the empty version field.
	 */
	public static String ExportDialog_ExportSettings;
	public static String ExportDialog_EnterDisplayName;
	public static String ExportDialog_DisplayName;
	public static String ExportDialog_EnterVersionNumber;
	public static String ExportDialog_Version;
	public static String ExportDialog_VersionHint;
	public static String ExportDialog_Filename;
	public static String ExportDialog_InvalidCharacter;
	/**
	 * Used as a String.format pattern with the full target path as its one argument.
	 */
	public static String ExportDialog_OverwriteMessage;
	public static String ExportDialog_ConfirmOverwriteTitle;
	public static String ExportDialog_Save;
	public static String ImportDialog_ImportSettings;
	public static String ImportDialog_Message;
	public static String ImportDialog_Import;
	/**
	 * Used as a String.format pattern with the full path of the missing file as its one argument.
	 */
	public static String ImportDialog_InvalidFile;
	public static String ImportDialog_TableColumnTitle;
	/**
	 * Feature view strings, loaded by the same initializer as the rest.
	 */
	public static String FeatureView_AddComponent;
	public static String FeatureView_RemoveComponent;
	public static String FeatureView_MissingConfiguration;
	public static String FeatureView_HeaderTypeMessage;
	public static String FeatureView_FeatureTitle;
	public static String FeatureView_ComponentTitle;
	public static String FeatureView_ActionTitle;
	public static String FeatureView_LinkTitle;
	public static String FeatureView_FeatureSection;
	public static String FeatureView_AddButtonText;
	public static String FeatureView_ApplyButtonText;
	public static String FeatureView_RemoveButtonText;
	public static String FeatureView_RemoveDialogTitle;
	public static String FeatureView_RemoveDialogMessage;
	public static String FeatureView_TableDescription;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class serves only as a holder of static strings.
	 */
	private Messages() {
	}
}
