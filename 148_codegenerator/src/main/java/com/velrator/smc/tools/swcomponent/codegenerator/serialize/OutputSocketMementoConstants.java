/*
 * Element and attribute names for an output socket memento; unlike the input socket memento it has
 * no selection attribute.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

public class OutputSocketMementoConstants {
	public static final String Ele_OutputSocket = "osocket";  //$NON-NLS-1$
	public static final String Att_OutputSocket_Id = "id";  //$NON-NLS-1$
	public static final String Att_OutputSocket_Value =  "value";  //$NON-NLS-1$
	public static final String Att_OutputSocket_FunctionKey = "functionKey"; //$NON-NLS-1$
	
	private OutputSocketMementoConstants() {
		// Do nothing
	}
}
