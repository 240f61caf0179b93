package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.serialize.Memento;

import java.util.Map;

/**
 * IItem, which is option's item in toolchian part of providing services.
 * 
 * 
 */
public interface IItem {

	/**
	 * Get the item's key.
	 * @return the key unique identifies the item
	 */
	public String getKey();

	/**
	 * Get the item's value.
	 * 
	 * @return The item's value.
	 */
	public String getValue();

	/**
	 * Set the item's value.
	 * 
	 * @param value
	 *            The item's value. Can't be null.
	 */
	public void setValue(String value);

	/**
	 * Get the display of the item.
	 * 
	 * @return The display of the item. Can't have default value.
	 */
	public String getDisplay();

	/**
	 * Get the description of the item.
	 * 
	 * @return The description of the item. Can't have default value.
	 */
	public String getDescription();

	/**
	 * Check whether the item support the input properties.
	 * 
	 * @param properties
	 *            Input properties. Can't be null.
	 * @return If has return true; otherwise false.
	 */
	public boolean supportProperties(Map<String, Property> properties);

	/**
	 * Create a item which is filtered by input properties.
	 * 
	 * @param properties
	 *            Properties. Can't be null.
	 * @return A item which is filtered by input properties.
	 */
	public IItem clone(Map<String, Property> properties);

	/**
	 * If you want to serialize the item.
	 * 
	 * @return If you want to serialize the item.
	 */
	public boolean getSerializable();

	/**
	 * Serialize the item's memento.
	 * 
	 * @return The item's memento.
	 */
	public Memento serialize();

	/**
	 * Deserialize the item with input memento.
	 * 
	 * @param memento
	 *            The designated memento. Can't be null.
	 */
	public void deserialize(Memento memento);
}
