package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;
import java.util.Map;

/**
 * IOption, which is toolchain's option in toolchain part of providing services.
 * 
 * 
 */
public interface IOption {
	/**
	 * Get the option's id.
	 * 
	 * @return The option's id. Can't have default value.
	 */
	public String getId();

	/**
	 * Get the option's display.
	 * 
	 * @return The option's display. Can't have default value.
	 */
	public String getDisplay();

	/**
	 * Get the option's description.
	 * 
	 * @return The option's description. Can't have default value.
	 */
	public String getDescription();

	/**
	 * If you want to serialize the option.
	 * 
	 * @return If you want to serialize the option.
	 */
	public boolean getSerializable();

	/**
	 * Check whether the option has the item by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return If has return true; otherwise false.
	 */
	public boolean containsItem(String id);

	/**
	 * Get the item by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return The item by specified id.
	 */
	public IItem getItem(String id);

	/**
	 * Get the option's selected item.
	 * 
	 * @return The option's selected item. Can't be null.
	 */
	public String getSelection();

	/**
	 * Set the option's selected item.
	 * 
	 * @param id
	 *            The option's selected item's id. Can't be null.
	 */
	public void setSelection(String id);

	/**
	 * Get the default selection's id.
	 * 
	 * @return The default selection's id.
	 */
	public String getDefaultSelection();

	/**
	 * Get the items of the option.
	 * 
	 * @return The items of the option.
	 */
	public Collection<IItem> getItems();

	/**
	 * Check whether the option support the input properties.
	 * 
	 * @param properties
	 *            Input properties. Can't be null.
	 * @return If support, return true; otherwise false.
	 */
	public boolean supportProperties(Map<String, Property> properties);

	/**
	 * Create a option which is filtered by input properties.
	 * 
	 * @param properties
	 *            Properties. Can't be null.
	 * @return A option which is filtered by input properties.
	 */
	public IOption clone(Map<String, Property> properties);

	/**
	 * Serialize the option's memento.
	 * 
	 * @return The option's memento.
	 */
	public Memento serialize();

	/**
	 * Deserialize the option with input memento.
	 * 
	 * @param memento
	 *            The designated memento. Can't be null.
	 */
	public void deserialize(Memento memento);
}
