/*
 * Keeps view preferences as a map from string keys to string values, converting each primitive to
 * and from text on put and get. The getters without a default return a zero, empty or false value
 * for a missing key and leave the map unchanged. The getters with a default store that default
 * first, so later lookups return it. Integer arrays are flattened into one size entry plus one
 * entry per index.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import java.util.HashMap;
import java.util.Map;

public class CompositePreference {
    private final static String     SPLIT      = "_"; //$NON-NLS-1$
    private final static String     SIZE       = "Size"; //$NON-NLS-1$

    /**
     * Every value is kept as its String.valueOf text, so reading a key with a different type than
     * it was written can fail. For example, putFloat("w", 1.5f) followed by getInteger("w") parses
     * "1.5" and throws NumberFormatException.
     */
    private Map<String, String> attributes = new HashMap<String, String>(0);

    public float getFloat(final String key) {
        if (!attributes.containsKey(key)) {
            return 0.0f;
        }

        return Float.valueOf(attributes.get(key));
    }

    /**
     * A missing key gets the default written into the map, so getFloat("k", 2f) followed by
     * getFloat("k") returns 2.0 instead of 0.0.
     */
    public float getFloat(final String key, final float defaultValue) {
        if (!attributes.containsKey(key)) {
            attributes.put(key, String.valueOf(defaultValue));
        }

        return Float.valueOf(attributes.get(key));
    }

    public double getDouble(final String key) {
        if (!attributes.containsKey(key)) {
            return 0.0;
        }

        return Double.valueOf(attributes.get(key));
    }

    public double getDouble(final String key, final double defaultValue) {
        if (!attributes.containsKey(key)) {
            attributes.put(key, String.valueOf(defaultValue));
        }

        return Double.valueOf(attributes.get(key));
    }

    public int getInteger(final String key) {
        if (!attributes.containsKey(key)) {
            return 0;
        }

        return Integer.valueOf(attributes.get(key));
    }

    public int getInteger(final String key, final int defaultValue) {
        if (!attributes.containsKey(key)) {
            attributes.put(key, String.valueOf(defaultValue));
        }

        return Integer.valueOf(attributes.get(key));
    }

    public long getLong(final String key) {
        if (!attributes.containsKey(key)) {
            return 0;
        }

        return Long.valueOf(attributes.get(key));
    }

    public long getLong(final String key, final long defaultValue) {
        if (!attributes.containsKey(key)) {
            attributes.put(key, String.valueOf(defaultValue));
        }

        return Long.valueOf(attributes.get(key));
    }

    /**
     * Missing keys yield an empty string. A key that putString set to null returns null, because
     * containsKey is true for that key.
     */
    public String getString(final String key) {
        if (!attributes.containsKey(key)) {
            return ""; //$NON-NLS-1$
        }

        return attributes.get(key);
    }

    /**
     * With a null default, String.valueOf selects its Object overload and stores the text "null",
     * which is then returned.
     */
    public String getString(final String key, final String defaultValue) {
        if (!attributes.containsKey(key)) {
            attributes.put(key, String.valueOf(defaultValue));
        }

        return attributes.get(key);
    }

    public boolean getBoolean(final String key) {
        if (!attributes.containsKey(key)) {
            return false;
        }

        return Boolean.valueOf(attributes.get(key));
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        if (!attributes.containsKey(key)) {
            attributes.put(key, String.valueOf(defaultValue));
        }

        return Boolean.valueOf(attributes.get(key));
    }

    public void putFloat(final String key, final float value) {
        attributes.put(key, String.valueOf(value));
    }

    public void putDouble(final String key, final double value) {
        attributes.put(key, String.valueOf(value));
    }

    public void putInteger(final String key, final int value) {
        attributes.put(key, String.valueOf(value));
    }

    public void putLong(final String key, final long value) {
        attributes.put(key, String.valueOf(value));
    }

    /**
     * Stores the value unconverted, and null is allowed as a value.
     */
    public void putString(final String key, final String value) {
        attributes.put(key, value);
    }

    public void putBoolean(final String key, final boolean value) {
        attributes.put(key, String.valueOf(value));
    }

    /**
     * Writes the length under key_Size and each element under key_index. For key "pos" and {3, 7},
     * this gives pos_Size=2, pos_0=3 and pos_1=7.
     */
    public void putIntArray(final String key, final int[] array) {
        putInteger(key + SPLIT + SIZE, array.length);

        for (int index = 0; index < array.length; index++) {
            putInteger(key + SPLIT + index, array[index]);
        }
    }

    /**
     * When key_Size is absent, the length is 0 and an empty array is returned. An absent element
     * entry reads as 0.
     */
    public int[] getIntArray(final String key) {
        final int length = getInteger(key + SPLIT + SIZE);
        final int[] array = new int[length];

        for (int index = 0; index < length; index++) {
            final int value = getInteger(key + SPLIT + index);
            array[index] = value;
        }

        return array;
    }
}
