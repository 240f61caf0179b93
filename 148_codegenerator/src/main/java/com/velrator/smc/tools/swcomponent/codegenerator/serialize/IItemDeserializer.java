/*
 * Restores one item from its memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IItemDeserializer {

	void deserialize(Memento mementoItem);
}
