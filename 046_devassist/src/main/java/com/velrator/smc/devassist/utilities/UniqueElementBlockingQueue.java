package com.velrator.smc.devassist.utilities;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/** An "unbounded" queue, blocking on removals while empty.
 * A second concurrentHashMap is used to ensure an object exists only ones in the queue.
 *
 */
public class UniqueElementBlockingQueue<K,V extends IUniqueElement<K> >
{
	private BlockingQueue<K> fBlockingQueue = new LinkedBlockingQueue<K>();
	private Map<K,V> fMap = new ConcurrentHashMap<K,V>();

	/**
	 * Add (if not already added) the element in the queue.
	 * Append it at the tail of the queue.
	 * @param elem The element to add.
	 */
	public void put(V elem)
	{
		// A key already present keeps its queue position, but its value is replaced, so get()
		// returns the latest element.
		if(fMap.put(elem.getKey(), elem) == null)
			fBlockingQueue.add(elem.getKey());
	}

	/**
	 * Retrieve and remove the first element, waiting until an
	 * element becomes available.
	 * @return the head of this queue.
	 * @throws InterruptedException
	 */
	public V get() throws InterruptedException
	{
		// Blocks while empty; the key is removed from the map, so the same key can be queued
		// again.
		K key = fBlockingQueue.take();
		return fMap.remove(key);
	}

	/**
	 * @return The size of the queue.
	 */
	public int size()
	{
		return fBlockingQueue.size();
	}

	/**
	 * @return True if the queue is empty. False otherwise.
	 */
	public boolean isEmpty()
	{
		return fBlockingQueue.isEmpty();
	}
}
