package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

/**
 * FreeRTOS memento string's constants class 
 */
public class MementoConstants 
{
	//=====================================================================
	//										Element or attribute name 
	//=====================================================================	
	
	public static final String ELEMENT_ALLOCATOR = "allocator"; 
	/**
	 * Attribute names of the allocator element.
	 */
	public static final String ATT_ALLOCATOR_ID = "id";
	public static final String ATT_ALLOCATOR_DISPLAY = "display";
	public static final String ATT_ALLOCATOR_DESCRIPTION = "description";
	public static final String ATT_ALLOCATOR_TYPE = "type";
	
	//
	// element's name in the memento file
	//
	public static final String ELE_CONTEXT = "context";
	
		
	/**
	 * AllocatableSerializer stores the allocatable id as the memento id, not through
	 * ELE_ALLOCATABLE_ID.
	 */
	public static final String ELE_ALLOCATABLE = "allocatable"; 
	public static final String ELE_ALLOCATABLE_ID = "id";
	public static final String ELE_ALLOCATABLE_NAME = "name";	
	public static final String ELE_ALLOCATABLE_TYPE = "type";
	/**
	 * Written only when the allocatable is read-only, so a missing value means writable.
	 */
	public static final String ELE_ALLOCATABLE_READONLY = "readonly";
		
	public static final String ELE_OPTION = "option";
	
	//
	// the element's attribute name in the memento file
	//
	public static final String ATT_OPTION_VALUE = "value";
	public static final String ATT_OPTION_DEFAULTVALUE = "defaultValue";

	/**
	 * Deny creating any instance 
	 */
	private MementoConstants() 
	{
		;
	}

}
