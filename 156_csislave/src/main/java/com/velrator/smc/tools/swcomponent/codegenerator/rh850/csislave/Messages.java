/*
 * Fills each public static String field from the key of the same name in the messages bundle when
 * the class loads, through NLS.initializeMessages in the static block. NLS matches fields to keys
 * by name, so a renamed field loses its text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import org.eclipse.osgi.util.NLS;

/**
 * The message node of plugin. 
 * 
 */
public class Messages extends NLS {
	
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.messages";
	
	public static String AbstractCsiSlaveLayout_0;
	public static String AbstractCsiSlaveLayout_1;
	public static String AbstractCsiSlaveLayout_3;
	public static String AbstractCsiSlaveLayout_6;
	public static String AbstractCsiSlaveLayout_9;
	public static String AbstractCsiSlaveLayout_10;
	public static String AbstractCsiSlaveLayout_12;
	public static String AbstractCsiSlaveLayout_15;
	
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	
	public static String grpDriveStrengthSettingName;
	
	
	/**
	 * No instances are made; the fields are read statically.
	 */
	private Messages() { }
	
	/** Init the language resource. */
	static {
		
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
