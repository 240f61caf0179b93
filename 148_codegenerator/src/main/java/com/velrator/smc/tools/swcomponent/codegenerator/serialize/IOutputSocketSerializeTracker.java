/*
 * Per-socket restore record: the saved memento, its socket key and function key, and match,
 * transfer and success flags; addTo links it to an allocatable tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOutputSocketSerializeTracker {
	
	Memento getMemento();
	
	String getSocketKey();
	
	String getSocketFunctionKey();
	
	void addTo(IAllocatableSerializeTracker allocatableTracker);
	
	boolean getMatch();
	
	boolean getTransfer();
	
	void setTransfer(boolean value);
	
	boolean getSuccess();
	
	void setSuccess(boolean value);
	
}
