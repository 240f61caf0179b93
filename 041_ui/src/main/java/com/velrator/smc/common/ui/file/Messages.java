/*
 * Holds the file dialog's localized strings. When the class loads, NLS fills each public static
 * field from the messages bundle whose key matches the field name.
 */
package com.velrator.smc.common.ui.file;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    private static final String BUNDLE_NAME = "com.velrator.smc.common.ui.file.messages";

    public static String FileSelectionDialog_FolderNotEmpty;
    public static String FileSelectionDialog_FoldersNotEmpty;
    public static String FileSelectionDialog_NewFolder;
    public static String FileSelectionDialog_NewFolderPrompt;
    public static String FileSelectionDialog_SelectionNotValid;
    public static String FileSelectionDialog_FileExists;
    public static String FileSelectionDialog_CannotCreateFolder;

    static
    {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
