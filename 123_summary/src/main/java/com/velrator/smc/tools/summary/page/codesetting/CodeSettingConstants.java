/*
 * Shared strings for the code-setting page: path variable names shown in labels, their prefixed
 * and suffixed variable forms, and three resource-type labels. These labels serve both as combo
 * items and as the values compared by equals elsewhere.
 */
package com.velrator.smc.tools.summary.page.codesetting;

/**
 * {@link CodeSettingConstants} is used to define constants for the "code generation setting" page.
 */
public class CodeSettingConstants {
    
    public static final String BASE_GENERATED_LOC = "SMC_GENERATED_LOC";

    public static final String LINKED_LOC = "SMC_LINKED_LOC";
    
    public static final String WORKSPACE_LOC = "WORKSPACE_LOC";
    
    public static final String PROJECT_LOC = "PROJECT_LOC";
    
    /**
     * Plain concatenation, giving "$%7BWORKSPACE_LOC%7D"; PROJECT_LOC_VARIABLE is built the same
     * way.
     */
    public static final String WORKSPACE_LOC_VARIABLE = "$%7B"+WORKSPACE_LOC+"%7D";
    
    public static final String PROJECT_LOC_VARIABLE = "$%7B"+PROJECT_LOC+"%7D";
    
    public static final String LINKED_FILE = "Linked File";
    
    public static final String LINKED_FOLDER = "Linked Folder";
    
    public static final String NORMAL_FOLDER = "Normal Folder";
   
    private CodeSettingConstants() {
        
    }
    
}
