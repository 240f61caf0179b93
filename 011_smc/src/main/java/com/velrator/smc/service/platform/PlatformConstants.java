/*
 * Fixed names and values for the platform part of a project Memento: element and attribute names,
 * device and board markers, and a default board name.
 */
package com.velrator.smc.service.platform;

public class PlatformConstants {

	/**
	 * The private constructor keeps this holder of constants from being instantiated.
	 */
	private PlatformConstants(){
		
	}
	public static final String MEMENTO_ELE_PLATFORM = "platform";
	public static final String MEMENTO_ELE_OPTION = "option";
	public static final String MEMENTO_ATT_ID = "id";
	public static final String MEMENTO_ATT_VALUE = "value";
	public static final String MEMENTO_VAL_DEVICE = "device";
	public static final String MEMENTO_VAL_BOARD = "board";
	public static final String MEMENTO_VAL_DEFAULT_BOARD = "Custom User Board";
}
