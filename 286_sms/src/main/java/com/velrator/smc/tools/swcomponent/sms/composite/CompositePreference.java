/*
 * Holds typed settings as strings in one map: each put converts its value with String.valueOf, and
 * each get parses it back with the matching wrapper's valueOf. Single-argument getters return
 * zero, false or an empty string for a missing key without changing the map. Two-argument getters
 * first store the default, so later reads see it. Int arrays are spread over separate keys.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import java.util.HashMap;
import java.util.Map;

public class CompositePreference {

	/**
	 * Joins an array key to its suffix: key foo stores its length under foo_Size and element 0
	 * under foo_0.
	 */
	private final static String SPLIT = "_";
	private final static String SIZE = "Size";

	private final Map<String, String> attributes = new HashMap<String, String>(
			0);

	/**
	 * A stored value that is not a valid number makes the parse throw NumberFormatException.
	 */
	public float getFloat(final String key) {
		if (!this.attributes.containsKey(key)) {
			return 0.0f;
		}
		return Float.valueOf(this.attributes.get(key));
	}

	public float getFloat(final String key, final float defaultValue) {
		if (!this.attributes.containsKey(key)) {
			this.attributes.put(key, String.valueOf(defaultValue));
		}
		return Float.valueOf(this.attributes.get(key));
	}

	public double getDouble(final String key) {
		if (!this.attributes.containsKey(key)) {
			return 0.0;
		}
		return Double.valueOf(this.attributes.get(key));
	}

	public double getDouble(final String key, final double defaultValue) {
		if (!this.attributes.containsKey(key)) {
			this.attributes.put(key, String.valueOf(defaultValue));
		}
		return Double.valueOf(this.attributes.get(key));
	}

	public int getInteger(final String key) {
		if (!this.attributes.containsKey(key)) {
			return 0;
		}
		return Integer.valueOf(this.attributes.get(key));
	}

	public int getInteger(final String key, final int defaultValue) {
		if (!this.attributes.containsKey(key)) {
			this.attributes.put(key, String.valueOf(defaultValue));
		}
		return Integer.valueOf(this.attributes.get(key));
	}

	public long getLong(final String key) {
		if (!this.attributes.containsKey(key)) {
			return 0;
		}
		return Long.valueOf(this.attributes.get(key));
	}

	public long getLong(final String key, final long defaultValue) {
		if (!this.attributes.containsKey(key)) {
			this.attributes.put(key, String.valueOf(defaultValue));
		}
		return Long.valueOf(this.attributes.get(key));
	}

	public String getString(final String key) {
		if (!this.attributes.containsKey(key)) {
			return "";
		}
		return this.attributes.get(key);
	}

	/**
	 * The default is stored through String.valueOf, so a null default is kept as the text null.
	 */
	public String getString(final String key, final String defaultValue) {
		if (!this.attributes.containsKey(key)) {
			this.attributes.put(key, String.valueOf(defaultValue));
		}
		return this.attributes.get(key);
	}

	public boolean getBoolean(final String key) {
		if (!this.attributes.containsKey(key)) {
			return false;
		}
		// Boolean.valueOf yields true only for text equal to true ignoring case, so any other
		// stored text reads as false.
		return Boolean.valueOf(this.attributes.get(key));
	}

	public boolean getBoolean(final String key, final boolean defaultValue) {
		if (!this.attributes.containsKey(key)) {
			this.attributes.put(key, String.valueOf(defaultValue));
		}
		return Boolean.valueOf(this.attributes.get(key));
	}

	public void putFloat(final String key, final float value) {
		this.attributes.put(key, String.valueOf(value));
	}

	public void putDouble(final String key, final double value) {
		this.attributes.put(key, String.valueOf(value));
	}

	public void putInteger(final String key, final int value) {
		this.attributes.put(key, String.valueOf(value));
	}

	public void putLong(final String key, final long value) {
		this.attributes.put(key, String.valueOf(value));
	}

	public void putString(final String key, final String value) {
		this.attributes.put(key, value);
	}

	public void putBoolean(final String key, final boolean value) {
		this.attributes.put(key, String.valueOf(value));
	}

	/**
	 * Example: putIntArray with key w and {3, 5} writes w_Size=2, w_0=3 and w_1=5, and old entries
	 * beyond the new length stay in the map.
	 */
	public void putIntArray(final String key, final int[] array) {
		this.putInteger(key + SPLIT + SIZE, array.length);
		for (int index = 0; index < array.length; index++) {
			this.putInteger(key + SPLIT + index, array[index]);
		}
	}

	public int[] getIntArray(final String key) {
		// A missing size key gives length 0 and an empty array, and a missing element key reads as
		// 0.
		int length = this.getInteger(key + SPLIT + SIZE);
		int[] array = new int[length];
		for (int index = 0; index < length; index++) {
			int value = this.getInteger(key + SPLIT + index);
			array[index] = value;
		}
		return array;
	}
}
