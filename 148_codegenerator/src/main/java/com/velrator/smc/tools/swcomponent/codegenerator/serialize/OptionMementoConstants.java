/*
 * Element and attribute names for an option memento. The selection attribute holds the id of the
 * chosen item child, which the trackers use to find that child's item memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

public class OptionMementoConstants {
	
	public static final String Ele_Option = "option";  //$NON-NLS-1$
	public static final String Att_Option_Id = "id";  //$NON-NLS-1$
	public static final String Att_Option_FunctionId = "functionId";  //$NON-NLS-1$
	public static final String Att_Option_Name = "name";  //$NON-NLS-1$
	public static final String Att_Option_Selection = "selection";  //$NON-NLS-1$
	public static final String Att_Option_DefaultSelection = "defaultSelection";  //$NON-NLS-1$
	public static final String Att_Option_Enabled = "enabled";  //$NON-NLS-1$
	public static final String Att_Option_Masked = "masked";  //$NON-NLS-1$
	
	/**
	 * Optional boolean attribute; the trackers treat its absence as false.
	 */
	public static final String Att_Option_RelocateHiden = "relocateHiden";  //$NON-NLS-1$
	
	private OptionMementoConstants() {
		// Do nothing
	}
	
}
