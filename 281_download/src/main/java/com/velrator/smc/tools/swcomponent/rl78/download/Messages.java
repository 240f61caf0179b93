/*
 * Holds the download dialog's translatable UI strings as public static fields. NLS fills these
 * from the messages properties bundle when the class is first loaded. Each field is matched to the
 * property key of the same name. Renaming a field without renaming its key therefore leaves the
 * field with NLS's missing-message placeholder in place of its text.
 */
package com.velrator.smc.tools.swcomponent.rl78.download;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties files, given in this package's path; NLS picks the
	 * locale-specific variant.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.rl78.download.messages"; //$NON-NLS-1$
	


	/**
	 * Label of the confirm dialog's agree button; the key is spelled exactly as the field, so the
	 * properties file must use this spelling.
	 */
	public static String DownloadDialog_Argee;
	public static String DownloadDialog_Disagree;
	/**
	 * Title set on the confirm dialog's shell when its buttons are created.
	 */
	public static String DownloadDialog_ConfirmTitle;
	
	public static String DownloadDialog_Not_Writable;
	
	public static String DownloadDialog_Browse_Btn;
	public static String DownloadDialog_Cancel_Btn;
	public static String DownloadDialog_Connecting;
	public static String DownloadDialog_Deselect_All;
	public static String DownloadDialog_Doc_No;

	public static String DownloadDialog_Down_Btn;

	public static String DownloadDialog_Folder_Path;

	public static String DownloadDialog_Issue_Date;

	public static String DownloadDialog_Login_Message;

	public static String DownloadDialog_Login_Title;

	public static String DownloadDialog_Path_Name;

	public static String DownloadDialog_Refresh_List;

	public static String DownloadDialog_Reopen;

	public static String DownloadDialog_Rev;

	public static String DownloadDialog_Select_All;

	public static String DownloadDialog_Title;

	public static String DownloadDialog_Warn;

	public static String DownloadDialog_Show;

	public static String DownloadDialog_CSClose;

	public static String DownloadDialog_DownloadBinFilesWithProgress_Label;

	public static String DownloadDialog_DownloadBinFilesWithProgress_Task;

	public static String DownloadDialog_GETDOC;

	public static String DownloadDialog_MyVelratorAuthenticationError;

	public static String DownloadDialog_DownloadBinFilesWithProgress_Start;

	public static String DownloadDialog_DownloadBinFilesWithProgress_Now;

	public static String DownloadDialog_TasK_Info;

	public static String DownloadDialog_TasK_Failed;

	public static String DownloadDialog_TasK_Extracting;

	public static String DownloadDialog_TasK_Anlysis_Failed;

	public static String DownloadDialog_TasK_Start_Fetch;

	public static String DownloadDialog_Message;

	public static String DownloadDialog_ColomnTitle;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; callers read the static fields directly.
	 */
	private Messages() {
	}
}
