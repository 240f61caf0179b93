/*
 * Produces a memento holding a full serialized form.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IAllocatableFullSerializer {
	Memento serialize();
}
