/*
 * Holds the relative paths of the PNG icons used by this UI package as string constants. The class
 * cannot be instantiated because its only constructor is private.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui;

/**
 * The Class Constants.
 */
public final class Constants {

	/**
	 * Instantiates a new constants.
	 */
	private Constants() {

	}

    /** The Constant ICON_REMOVE_PATH. */
    public static final String ICON_REMOVE_PATH = "resource/icons/remove.png";
	
	public static final String ICON_DUPLICATE_PATH = "resource/icons/Icon_Duplicate.png";
	
	public static final String ICON_PLUSE_PATH = "resource/icons/Icon_Pluse.png";
	
	/**
	 * The used and unused icons come in pairs, one pair for unknown configurations and one for
	 * known ones.
	 */
	public static final String ICON_USED_UNKNOWN_CONFIG = "resource/icons/Icon_UsedUnknownConfig.png";
	
	public static final String ICON_UNUSED_UNKNOWN_CONFIG = "resource/icons/Icon_UnusedUnknownConfig.png";
	
	public static final String ICON_USED_CONFIG = "resource/icons/Icon_UsedConfiguration.png";
	
	public static final String ICON_UNUSED_CONFIG = "resource/icons/Icon_UnusedConfiguration.png";
	
	
	public static final String ICON_ERROR_OVERLAP = "resource/icons/Icon_ErrorOverlap.png";

}
