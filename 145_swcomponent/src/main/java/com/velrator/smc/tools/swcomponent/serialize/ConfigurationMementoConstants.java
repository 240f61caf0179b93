/*
 * Names for the configuration element and its name, in-use and required attributes as stored in
 * mementos.
 */
package com.velrator.smc.tools.swcomponent.serialize;

public class ConfigurationMementoConstants {
	
	public static final String Ele_Configuration = "configuration";
	
	public static final String Att_Configuration_Name = "name";
	
	public static final String Att_Configuration_Inuse = "inuse";

	public static final String ATT_CONFIGURATION_REQUIRED = "required";
}
