package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.serialize.Memento;

/**
 * responsible for object serialization. 
 */
public interface ISerializer 
{
	/**
	 * serialize the object to new memento.
	 * @return the new memento
	 */
	public Memento serialize();
}
