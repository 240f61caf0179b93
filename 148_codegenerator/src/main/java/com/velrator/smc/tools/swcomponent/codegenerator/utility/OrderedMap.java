package com.velrator.smc.tools.swcomponent.codegenerator.utility;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Insertion-ordered map. put keeps the place of a key already present; the positional puts move
 * it.
 *
 * @param <K> key type.
 * @param <V> value type.
 */
public class OrderedMap<K, V> extends LinkedHashMap<K, V> implements IOrderedMap<K, V> {

	private static final long serialVersionUID = 1L;

	@Override
	public V putHead(K key, V value) {
		return putAt(0, key, value);
	}

	@Override
	public V putTail(K key, V value) {
		V old = remove(key);
		put(key, value);
		return old;
	}

	@Override
	public V putAfter(K relativeKey, K key, V value) {
		return putNextTo(relativeKey, 1, key, value);
	}

	@Override
	public V putBefore(K relativeKey, K key, V value) {
		return putNextTo(relativeKey, 0, key, value);
	}

	private V putNextTo(K relativeKey, int offset, K key, V value) {
		V old = remove(key);
		List<K> keys = new ArrayList<K>(keySet());
		int index = keys.indexOf(relativeKey);
		if (index < 0) {
			put(key, value);
			return old;
		}
		putAt(index + offset, key, value);
		return old;
	}

	/**
	 * Rebuilds the map with the entry inserted at the given position.
	 */
	private V putAt(int index, K key, V value) {
		V old = remove(key);
		List<Map.Entry<K, V>> entries = new ArrayList<Map.Entry<K, V>>();
		for (Map.Entry<K, V> entry : entrySet()) {
			entries.add(new AbstractMap.SimpleEntry<K, V>(entry));
		}
		entries.add(index, new AbstractMap.SimpleEntry<K, V>(key, value));
		clear();
		for (Map.Entry<K, V> entry : entries) {
			put(entry.getKey(), entry.getValue());
		}
		return old;
	}
}
