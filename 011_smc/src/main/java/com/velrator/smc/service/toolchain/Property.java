package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;

/**
 * Property, which is options selected
 * 
 * 
 */
public class Property {

	/**
	 * The splitor for the values.
	 */
	private static final String VALUE_SPLITOR = ",";

	/**
	 * Kept in insertion order; duplicates are allowed, and match only tests membership.
	 */
	private List<String> values = new ArrayList<String>();

	private String typeId = "";

	/**
	 * Get the type id of the property.
	 * 
	 * @return The type id. Can't have default value.
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * Set the type id of the property.
	 * 
	 * @param typeId
	 *            The type id of the property. Can't have default value.
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	/**
	 * Record value selected by user.
	 * 
	 * @param valueId
	 *            Id of value selected by user. Can't have default value.
	 */
	public void addValue(String valueId) {
		this.values.add(valueId);
	}

	/**
	 * Record values selected by user.
	 * 
	 * @param valueIds
	 *            Ids of values selected by user. Can't have default value.
	 */
	public void addValues(String valueIds) {
		// Ids are not trimmed, and String.split drops trailing empty pieces. "a,b," adds "a" and
		// "b", while "" adds one empty id.
		String[] ids = valueIds.split(VALUE_SPLITOR);
		for (String id : ids) {
			this.values.add(id);
		}
	}

	/**
	 * Check whether property support value.
	 * 
	 * @param valueId
	 *            Id of value selected by user. Can't have default value.
	 * @return If support return true; otherwise false.
	 */
	public boolean match(String valueId) {
		return values.contains(valueId);
	}

	/**
	 * Serialize the property's memento.
	 * 
	 * @return The property's memento.
	 */
	public Memento serialize() {
		Memento root = new Memento(ToolchainConstants.MEMENTO_ELE_PROPERTY, this.getTypeId());
		StringBuilder valueBuilder = new StringBuilder();
		// Values are written last-first, so [a, b, c] is stored as "c,b,a".
		for (int i = values.size() - 1; i >= 0; i--) {
			valueBuilder.append(values.get(i));
			if (i > 0) {
				valueBuilder.append(VALUE_SPLITOR);
			}
		}
		root.putString(ToolchainConstants.MEMENTO_ATT_VALUES, valueBuilder.toString());

		return root;
	}

	/**
	 * Deserialize the property with input memento.
	 * 
	 * @param memento
	 *            The designated memento. Can't be null.
	 */
	public void deserialize(Memento memento) {
		setTypeId(memento.getId());
		String stored = memento.getString(ToolchainConstants.MEMENTO_ATT_VALUES);
		if (stored.isEmpty()) {
			return;
		}
		String[] values = stored.split(VALUE_SPLITOR);
		// The stored string is read backwards to undo that reversal: "c,b,a" adds a, b, c. It
		// appends to any values already held.
		for (int i = values.length - 1; i >= 0; i--) {
			addValue(values[i]);
		}
	}

}
