/*
 * Tracks an input socket memento that has no counterpart in the live model. Only the socket key
 * and function key come from the memento. Match, transfer and success are fixed at false, and both
 * setters discard their argument, so getTransfer reports false whatever the caller sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.InputSocketMementoConstants.Att_InputSocket_FunctionKey;

import com.velrator.smc.service.serialize.Memento;

public class InputSocketMismatchTracker implements IInputSocketSerializeTracker {
	
	private Memento socketMemento;

	private IAllocatableSerializeTracker allocatableTracker;
	
	public InputSocketMismatchTracker(Memento socketMemento) {
		this.socketMemento = socketMemento;
	}
	
	@Override
	public Memento getMemento() {
		return socketMemento;
	}

	@Override
	public String getSocketKey() {
		return socketMemento.getId();
	}	
	
	@Override
	public String getSocketFunctionKey() {
		return socketMemento.getString(Att_InputSocket_FunctionKey);
	}
	
	@Override
	public void addTo(IAllocatableSerializeTracker allocatableTracker) {
		this.allocatableTracker = allocatableTracker;
	}
	
	@Override
	public boolean getMatch() {
		return false;
	}

	@Override
	public boolean getTransfer() {
		return false;
	}

	/**
	 * Ignores the value so this socket cannot be marked for transfer.
	 */
	@Override
	public void setTransfer(boolean value) {
		
	}

	@Override
	public boolean getSuccess() {
		return false;
	}

	@Override
	public void setSuccess(boolean success) {
		
	}

}
