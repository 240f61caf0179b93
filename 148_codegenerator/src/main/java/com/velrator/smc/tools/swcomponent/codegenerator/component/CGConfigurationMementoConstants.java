/*
 * Attribute names used in configuration mementos for the API mode and the full-serialize flag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

public class CGConfigurationMementoConstants {
	public static final String Att_Configuration_APIMode = "apiMode";
	
	public static final String Att_Configuration_FullSerialize = "fullSerialize";

	private CGConfigurationMementoConstants() {
	}
}
