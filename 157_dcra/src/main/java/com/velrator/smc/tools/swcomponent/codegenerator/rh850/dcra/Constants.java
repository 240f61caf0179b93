/*
 * Shared string keys for the DCRA code: a setting identifier, an error icon path, and the option
 * names and item values used by the settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra;

public final class Constants {
	/**
	 * Also serves as the plugin id on statuses written by DCRAPlugin.logException.
	 */
	public static final String DCRA_SETTING = "com.velrator.smc.tools.swcomponent" +
			".codegenerator.rh850.dcra";
	public static final String ERROR_PATH = "resource/icons/Icon_error.png";
	public static final String OPTION_WIDTH = "width";                    
	public static final String ITEM_32BITS = "32bits";                   
	public static final String ITEM_16BITS = "16bits";                   
	public static final String ITEM_8BITS = "8bits";         
	public static final String OPTION_POLYNOMIAL = "polynomial";
	public static final String ITEM_32ETHERNET = "32ethernet";
	public static final String ITEM_16CCITT = "16ccitt";

	/**
	 * Throwing here means even a reflective call to the private constructor fails.
	 */
	private Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
