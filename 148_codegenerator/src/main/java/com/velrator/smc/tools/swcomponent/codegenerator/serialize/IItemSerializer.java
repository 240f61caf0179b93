/*
 * Produces a memento for an item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IItemSerializer {

	Memento serialize();
}
