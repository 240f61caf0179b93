/*
 * String constants that name the kinds of recovery data; the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

/**
 * RecoveryDataTypes class  is the type of recovery data .
 *
 */
public final class RecoveryDataTypes {
	public static final String OPTION_ID = "OptionID";
	public static final String OPTION_SELECTION = "ItemID";
	public static final String OPTION_STATICITEM = "both";
	public static final String OPTION_DYNAMICITEM = "both2";

	private RecoveryDataTypes() {
		// Throws even if the constructor is called through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
