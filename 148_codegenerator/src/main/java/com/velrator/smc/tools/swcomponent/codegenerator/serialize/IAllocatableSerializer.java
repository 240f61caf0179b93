/*
 * Turns an allocatable into a memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IAllocatableSerializer {

	Memento serialize();
	
}
