/*
 * Deserialization in two steps: testDeserialize builds a tracker from a memento, and deserialize
 * consumes it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IAllocatableDeserializer {
	
	IAllocatableSerializeTracker testDeserialize(Memento memento);
	
	void deserialize(IAllocatableSerializeTracker tracker);
}
