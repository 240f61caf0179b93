/*
 * Element and attribute names for the source child of a configuration memento.
 */
package com.velrator.smc.tools.swcomponent.serialize;

public class SourceMementoConstants {
	
	public static final String Ele_Source = "source";
	
	public static final String Att_Source_Display = "display";
	
	public static final String Att_Source_Description = "description";
}
