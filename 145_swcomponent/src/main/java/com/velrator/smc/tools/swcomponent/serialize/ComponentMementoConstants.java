/*
 * Element and attribute names for the component part of a configuration memento; display, version
 * and description are read through these in the configuration code here.
 */
package com.velrator.smc.tools.swcomponent.serialize;

public class ComponentMementoConstants {
	
	
	public static final String Ele_Component = "component";
	
	public static final String Att_Component_Id = "id";
	
	public static final String Att_Component_Display = "display";
	
	public static final String Att_Component_Description = "description";
	
	public static final String Att_Component_DetailDescription = "detailDescription";
	
	
	public static final String Att_Component_Version = "version";
	
	public static final String Ele_Component_GridItem = "gridItem";
	
	public static final String Att_Component_SelectedIndex = "selectedIndex";
}
