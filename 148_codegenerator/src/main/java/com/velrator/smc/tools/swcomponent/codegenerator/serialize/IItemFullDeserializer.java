/*
 * Restores one item, fully, from its memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IItemFullDeserializer {

	
	void deserialize(Memento mementoItem);
}
