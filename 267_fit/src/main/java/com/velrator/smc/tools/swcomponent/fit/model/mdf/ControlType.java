package com.velrator.smc.tools.swcomponent.fit.model.mdf;

/**
 * Defines the Control Types for Properties.
 * Property objects can use these values to give hint to their GUI Controls.
 * 
 *
 */
public enum ControlType {
	
	/** Control needed for the Property is a Combo Box.
	 */
	COMBOBOX,
	
	/** Control needed for the Property is a Check Box.
	 */
	CHECKBOX, 
	
	/** Control needed for the Property is a Text Box.
	 */
	TEXTBOX
}
