/*
 * Holds the plug-in's translatable UI strings as public static fields that Eclipse NLS fills from
 * a properties bundle when the class loads. Other classes, such as the transfer filter, read these
 * fields directly, for example for the filter option and item names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; NLS matches its keys to the field names below.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.messages"; 

	public static String AbstractCsiMasterLayout_0;
	public static String AbstractCsiMasterLayout_1;
	public static String AbstractCsiMasterLayout_12;
	public static String AbstractCsiMasterLayout_15;
	public static String AbstractCsiMasterLayout_19;
	public static String AbstractCsiMasterLayout_2;
	public static String AbstractCsiMasterLayout_3;
	public static String AbstractCsiMasterLayout_4;
	public static String AbstractCsiMasterLayout_6;
	public static String AbstractCsiMasterLayout_73;
	public static String AbstractCsiMasterLayout_75;
	public static String AbstractCsiMasterLayout_9;
	public static String AbstractCsiMasterLayout_5;
	public static String AbstractCsiMasterLayout_10;

	/**
	 * The literal is the value before the static block runs; a bundle key with the same name would
	 * replace it.
	 */
	public static String ChannelTab = "Master[#m]"; //$NON-NLS-1$;
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	public static String grpDriveStrengthSettingName;
	static {
		
		// Assigns the bundle's values to the matching public static fields, so every read of a
		// field sees the loaded text once the class has initialised.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);

	}
	
	/**
	 * Private, so the class is only used through its static fields.
	 */
	private Messages() {
		
	}
}
