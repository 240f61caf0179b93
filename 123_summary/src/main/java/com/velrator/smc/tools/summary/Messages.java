/*
 * Holds the summary page's localized UI strings as public static fields that NLS fills in when the
 * class is first loaded. Each field is matched by its exact name to a key in the properties bundle
 * named by BUNDLE_NAME. Callers read the fields directly, for example
 * Messages.SummaryPage_EditButton for the Edit buttons in the code-setting section.
 */
package com.velrator.smc.tools.summary;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * This is a bundle base name, not a file path: NLS resolves it to the messages properties
     * files in this package, including locale variants.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.summary.messages"; //$NON-NLS-1$
    
    private Messages() {
        
    }
    
    static {
        // Runs in the static initializer, so every field is filled before any caller can read it.
        // Field names must stay identical to the keys in the properties file; renaming one without
        // the other breaks the match.
        initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
	public static String SummaryPage_BoardConfig;

	public static String SummaryPage_Column3Content_1;
	public static String SummaryPage_Column3Content_2;
	public static String SummaryPage_Column3Content_3;
	public static String SummaryPage_Column3Content_4;
	public static String SummaryPage_Column3Content_5;

	public static String SummaryPage_ComponentColumn_1;
	public static String SummaryPage_ComponentColumn_2;
	public static String SummaryPage_ComponentColumn_3;

	public static String SummaryPage_ComponentConfig;

	public static String SummaryPage_ConfigurationSection;

	public static String SummaryPage_CustomBoard;

	public static String SummaryPage_GeneralInfo_OverviewTitle;
	public static String SummaryPage_GeneralInfo_OverviewLink;
	public static String SummaryPage_GeneralInfo_VideoTitle;
	public static String SummaryPage_GeneralInfo_VideoLink1;
	public static String SummaryPage_GeneralInfo_VideoLink2;
	public static String SummaryPage_GeneralInfo_WhatsnewTitle;
	public static String SummaryPage_GeneralInfo_WhatsnewLink;
	public static String SummaryPage_GeneralInfo_WhatsnewSCVersion;
	public static String SummaryPage_GeneralInfo_ReleaseHistoryLink;
	
	public static String SummaryPage_GeneralInfo_DocTitle;
	public static String SummaryPage_GeneralInfo_DocLink1;
	public static String SummaryPage_GeneralInfo_DocLink2;
	public static String SummaryPage_GeneralInfo_DocLink3;
	public static String SummaryPage_GeneralInfo_DocLink4;
	public static String SummaryPage_GeneralInfo_DocLink5;
	public static String SummaryPage_GeneralInfo_DocLink6;
	public static String SummaryPage_GeneralInfo_DocLink7;
	public static String SummaryPage_GeneralInfo_DocLink8;

	public static String SummaryPage_GeneralSection;

	public static String SummaryPage_HelpTooltip;

	public static String SummaryPage_PageDescription;

	public static String SummaryPage_PageName;
	
	/**
	 * These label the code-setting rows. CodeSettingComposite appends a variable name in
	 * parentheses, as in "<GeneratedLoc text> (SMC_GENERATED_LOC):".
	 */
	public static String SummaryPage_GeneratedLoc;
	public static String SummaryPage_LinkedLoc;
	public static String SummaryPage_EditButton;
	public static String SummaryPage_ResourceType;
	public static String SummaryPage_LinkedFile;
	public static String SummaryPage_LinkedFolder;
	public static String SummaryPage_NormalFolder;
	
	public static String SummaryPage_FolderSelection;
	public static String SummaryPage_SelectFolder;
	public static String SummaryPage_HttpError;
}
