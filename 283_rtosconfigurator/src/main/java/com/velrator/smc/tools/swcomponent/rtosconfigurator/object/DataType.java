package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

/**
 * Represent data type of column
 */
public enum DataType {

	/**
	 * RtosColumn uses TEXTBOX unless setDataType is called.
	 */
	TEXTBOX, // column use text field to edit value
	COMBOBOX // column use combobox to edit value

}
