/*
 * Fixed type strings for RecoveryData entries; the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

/**
 * This class is for definition recovery type constants 
 */
public final class RecoveryDataTypes {
    private RecoveryDataTypes() {
        // Throwing here, even when called from inside the class, means no instance is ever made,
        // including through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
    
    public static final String OPTION_ID = "OptionID";
    public static final String OPTION_SELECTION = "ItemID";
    public static final String OPTION_SELECTION_PART = "ItemID_Part";
	
	public static final String OPTION_STATICITEM = "both";
	
	public static final String OPTION_DYNAMICITEM = "both2";
    
}
