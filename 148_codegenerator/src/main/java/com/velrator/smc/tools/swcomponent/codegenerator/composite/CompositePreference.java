/*
 * Stores named settings of several types as strings in one map. Each typed getter parses the
 * stored text on every call. The one-argument getters return 0, false or an empty string for a
 * missing key and store nothing. The two-argument getters first store the default as text, so
 * later one-argument reads see it too. A stored text that does not parse as the requested type
 * throws NumberFormatException. For example, after putFloat("w", 2) stores "2.0", getInteger("w")
 * fails.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import java.util.HashMap;
import java.util.Map;

public class CompositePreference {
	private Map<String, String> attributes = new HashMap<String, String>(0);
	
	public float getFloat(String key) {
		if (!attributes.containsKey(key)) {
			return 0.0f;
		}
		return Float.parseFloat(attributes.get(key));
	}
	
	/**
	 * Example: on a missing key, getFloat("k", 1.5f) stores "1.5" and returns 1.5. A later
	 * getFloat("k") also returns 1.5.
	 */
	public float getFloat(String key, float defaultValue) {
		if (!attributes.containsKey(key)) {
			attributes.put(key, String.valueOf(defaultValue));
		}
		return Float.parseFloat(attributes.get(key));
	}	
	
	public double getDouble(String key) {
		if (!attributes.containsKey(key)) {
			return 0.0d;
		}
		return Double.parseDouble(attributes.get(key));
	}
	
	public double getDouble(String key, double defaultValue) {
		if (!attributes.containsKey(key)) {
			attributes.put(key, String.valueOf(defaultValue));
		}
		return Double.parseDouble(attributes.get(key));
	}	
	
	public int getInteger(String key) {
		if (!attributes.containsKey(key)) {
			return 0;
		}
		return Integer.parseInt(attributes.get(key));
	}
	
	public int getInteger(String key, int defaultValue) {
		if (!attributes.containsKey(key)) {
			attributes.put(key, String.valueOf(defaultValue));
		}
		return Integer.parseInt(attributes.get(key));
	}
	
	public long getLong(String key) {
		if (!attributes.containsKey(key)) {
			return 0;
		}
		return Long.parseLong(attributes.get(key));
	}
	
	public long getLong(String key, long defaultValue) {
		if (!attributes.containsKey(key)) {
			attributes.put(key, String.valueOf(defaultValue));
		}
		return Long.parseLong(attributes.get(key));
	}
	
	public String getString(String key) {
		if (!attributes.containsKey(key)) {
			return "";
		}
		return attributes.get(key);
	}
	
	public String getString(String key, String defaultValue) {
		if (!attributes.containsKey(key)) {
			// A null default goes through String.valueOf(Object), so the text "null" is stored and
			// returned.
			attributes.put(key, String.valueOf(defaultValue));
		}
		return attributes.get(key);
	}
	
	public boolean getBoolean(String key) {
		if (!attributes.containsKey(key)) {
			return false;
		}
		// Boolean.parseBoolean returns true only for "true" in any letter case. Any other text
		// reads as false.
		return Boolean.parseBoolean(attributes.get(key));
	}
	
	public boolean getBoolean(String key, boolean defaultValue) {
		if (!attributes.containsKey(key)) {
			attributes.put(key, String.valueOf(defaultValue));
		}
		return Boolean.parseBoolean(attributes.get(key));
	}
	public void putFloat(String key, float value) {
		attributes.put(key, String.valueOf(value));
	}
	
	public void putDouble(String key, double value) {
		attributes.put(key, String.valueOf(value));
	}
	
	public void putInteger(String key, int value) {
		attributes.put(key, String.valueOf(value));
	}
	
	public void putLong(String key, long value) {
		attributes.put(key, String.valueOf(value));
	}
	
	/**
	 * The value is stored as given. A null makes the key present, so both getString overloads then
	 * return null.
	 */
	public void putString(String key, String value) {
		attributes.put(key, value);
	}
	
	public void putBoolean(String key, boolean value) {
		attributes.put(key, String.valueOf(value));
	}
}
