/*
 * Element and attribute names used to read and write an input socket memento; the class holds only
 * constants and its private constructor blocks instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

public class InputSocketMementoConstants {
	
	public static final String Ele_InputSocket = "isocket";  //$NON-NLS-1$
	public static final String Att_InputSocket_Id = "id";  //$NON-NLS-1$
	public static final String Att_InputSocket_Value =  "value";  //$NON-NLS-1$
	public static final String Att_InputSocket_Selection =  "selection";  //$NON-NLS-1$
	public static final String Att_InputSocket_FunctionKey = "functionKey"; //$NON-NLS-1$
	
	private InputSocketMementoConstants() {
		// Do nothing
	}
	
}
