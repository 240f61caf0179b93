/*
 * Tracks an input socket from a saved memento that has a counterpart in the live model. The socket
 * key and function key are read from the memento on each call. The transfer and success flags are
 * mutable state that the caller updates during restore: transfer starts as true and success as
 * false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import static com.velrator.smc.tools.swcomponent.codegenerator.serialize.InputSocketMementoConstants.Att_InputSocket_FunctionKey;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;

public class InputSocketMatchTracker implements IInputSocketSerializeTracker {

	private boolean transfer;
	private boolean success;
	private IInputSocket socket;
	private Memento socketMemento;
	
	private IAllocatableSerializeTracker allocatableTracker;
	
	public InputSocketMatchTracker(IInputSocket socket, Memento socketMemento) {
		this.socket = socket;
		this.socketMemento = socketMemento;
		// Matched sockets are selected for transfer by default; a caller can clear this with
		// setTransfer(false).
		transfer = true;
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
	
	/**
	 * Always true, which is what separates this class from InputSocketMismatchTracker.
	 */
	@Override
	public boolean getMatch() {
		return true;
	}

	@Override
	public boolean getTransfer() {
		return transfer;
	}

	@Override
	public void setTransfer(boolean value) {
		transfer = value;
	}

	@Override
	public boolean getSuccess() {
		return success;
	}

	@Override
	public void setSuccess(boolean value) {
		success = value;
	}
	
}
