/*
 * Tracks an output socket memento with no live counterpart. Only the keys come from the memento;
 * match, transfer and success are fixed false and both setters discard their argument.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;

public class OutputSocketMismatchTracker implements IOutputSocketSerializeTracker {

	private Memento socketMemento;

	private IAllocatableSerializeTracker allocatableTracker;
	
	public OutputSocketMismatchTracker(Memento socketMemento) {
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
		return socketMemento.getString(OutputSocketMementoConstants.Att_OutputSocket_FunctionKey);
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
	 * No-op, so a mismatched socket can never be flagged for transfer.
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
