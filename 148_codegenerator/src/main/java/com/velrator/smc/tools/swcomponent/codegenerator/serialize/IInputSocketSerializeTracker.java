/*
 * Tracks one stored input socket: its memento, keys, parent link, and match, transfer and success
 * flags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IInputSocketSerializeTracker {
	

	Memento getMemento();
	
	String getSocketKey();
	
	String getSocketFunctionKey();
	

	void addTo(IAllocatableSerializeTracker parent);

	boolean getMatch();

	/**
	 * The transfer and success flags can be set from outside.
	 */
	boolean getTransfer();

	void setTransfer(boolean transfer);

	boolean getSuccess();

	void setSuccess(boolean success);
}
