/*
 * Element and attribute names used to read the component, source and configuration children of a
 * board memento.
 */
package com.velrator.smc.tools.board.model;

/**
 * Memento structure constant for BCDF
 *
 */
public class BCDFMementoConstant {
	
	//<component>
	public static final String Ele_Component = "component" ;
 	public static final String Att_Component_Id = "id";
	public static final String Att_Component_Version = "version";
	public static final String Att_Component_DD = "detailDescription";
	/**
	 * Same value as Att_Source_Display; the two are read from different elements.
	 */
	public static final String Att_Component_Display = "display";
	
	//<source>
	public static final String Ele_Source = "source" ;
	public static final String Att_Source_Display = "display" ;
	
	//<configuration>
	public static final String Att_Configuration_MapId = "mapId";
	public static final String Att_Configuration_Name = "name";

}
