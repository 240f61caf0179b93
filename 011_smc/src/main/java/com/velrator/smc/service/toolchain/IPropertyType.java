package com.velrator.smc.service.toolchain;

import java.util.Collection;

/**
 * 
 * IPropertyType, which is the element of property.xml.
 * 
 * 
 */
public interface IPropertyType {

	/**
	 * Get the property type's id.
	 * 
	 * @return The property type's id. Can't have default value.
	 */
	public String getId();

	/**
	 * Get the property type's display.
	 * 
	 * @return The property type's display. Can't have default value.
	 */
	public String getDisplay();

	/**
	 * Get the property type's description.
	 * 
	 * @return The property type's description. Can't have default value.
	 */
	public String getDescription();

	/**
	 * Get all values of the property type.
	 * 
	 * @return all values of the property type. Can't be null, but can have
	 *         default value.
	 */
	public Collection<IPropertyValue> getValues();

}
