/*
 * Per-option record of a restore: the saved memento, its id, function id and name, the current,
 * source and target values, flags for match, hidden, transfer and success, and a status text;
 * addTo links it to an allocatable tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public interface IOptionSerializeTracker {
	
	Memento getMemento();
	
	String getId();
	
	String getFunctionId();
	
	String getName();
	
	String getCurrentValue();
	
	String getSourceValue();
	
	String getTargetValue();
	
	void addTo(IAllocatableSerializeTracker allocatableTracker);
	
	boolean getHiden();
	
	boolean getMatch();
	
	boolean getTransfer();
	
	void setTransfer(boolean value);
	
	boolean getSuccess();
	
	void setSuccess(boolean value);
	
	String getStatus();
	
}
