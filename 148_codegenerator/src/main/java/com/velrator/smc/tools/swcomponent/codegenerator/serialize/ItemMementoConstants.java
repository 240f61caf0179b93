/*
 * Element and attribute names for an item memento, which sits as a child under an option memento
 * and is found by element name and item id. The type attribute carries one of two marker values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

public class ItemMementoConstants {
	
	public static final String Ele_Item = "item";  //$NON-NLS-1$
	public static final String Att_Item_Id = "id";  //$NON-NLS-1$
	public static final String Att_Item_Name = "name";  //$NON-NLS-1$
	public static final String Att_Item_Type = "type";  //$NON-NLS-1$
	/**
	 * Trackers compare the type attribute to this value and then read the input attribute instead
	 * of the name.
	 */
	public static final String Att_Item_Type_Dynamic = "dynamic"; //$NON-NLS-1$
	public static final String Att_Item_Type_Static = "static"; //$NON-NLS-1$
	public static final String Att_Item_Enabled = "enabled";  //$NON-NLS-1$
	public static final String Att_Item_Masked = "masked";  //$NON-NLS-1$
	public static final String Att_Item_Input = "input";  //$NON-NLS-1$
	public static final String Att_Item_Value = "vlaue"; //$NON-NLS-1$
	public static final String Att_Item_ActualInput = "actualInput";  //$NON-NLS-1$
	public static final String Att_Item_FunctionId = "functionId";  //$NON-NLS-1$
	
	private ItemMementoConstants() {
		// Do nothing
	}
	
}
