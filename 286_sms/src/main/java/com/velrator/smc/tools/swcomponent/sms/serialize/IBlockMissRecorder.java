/*
 * Stores block mementos for later lookup by id and offers an emptiness check.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IBlockMissRecorder {

	void addBlockMemento(Memento blockMemento);

	Memento getBlockMemento(String id);

	boolean isEmpty();
}
