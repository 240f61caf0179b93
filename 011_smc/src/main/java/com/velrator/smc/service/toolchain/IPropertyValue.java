package com.velrator.smc.service.toolchain;

/**
 * IPropertyValue, which is the element of property.xml.
 * 
 * 
 */
public interface IPropertyValue {
	/**
	 * Get the property value's id.
	 * 
	 * @return The property value's id. Can't have default value.
	 */
	public String getId();

	/**
	 * Get the property value's display. Can't have default value.
	 * 
	 * @return The property value's display.
	 */
	public String getDisplay();

	/**
	 * Get the property value's description.
	 * 
	 * @return The property value's description. Can't have default value.
	 */
	public String getDescription();

	/**
	 * Get The property value's type id.
	 * 
	 * @return The property value's type id. Can't have default value.
	 */
	public String getTypeId();

	/**
	 * Create and return a new property which record the selection.
	 * 
	 * @return A new property.
	 */
	public Property createProperty();
}
