package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.service.serialize.Memento;

/**
 * Produces a memento of a configuration so it can be saved.
 */
public interface ISerializer {
	
	/**
	 * Serialize Configuration into Memento object.
	 * @return Configuration in Memento object is returned.
	 */
	Memento serialize();

}
