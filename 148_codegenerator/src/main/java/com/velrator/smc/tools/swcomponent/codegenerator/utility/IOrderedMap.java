package com.velrator.smc.tools.swcomponent.codegenerator.utility;

import java.util.Map;

/**
 * Map whose iteration order is the insertion order, and which can also insert an entry at the
 * head, at the tail, or next to an entry already present.
 *
 * @param <K> key type.
 * @param <V> value type.
 */
public interface IOrderedMap<K, V> extends Map<K, V> {

	/**
	 * Puts the entry at the head; an entry already under the key is moved there.
	 */
	V putHead(K key, V value);

	/**
	 * Puts the entry at the tail; an entry already under the key is moved there.
	 */
	V putTail(K key, V value);

	/**
	 * Puts the entry right after the entry of relativeKey, or at the tail when relativeKey is absent.
	 */
	V putAfter(K relativeKey, K key, V value);

	/**
	 * Puts the entry right before the entry of relativeKey, or at the tail when relativeKey is absent.
	 */
	V putBefore(K relativeKey, K key, V value);
}
