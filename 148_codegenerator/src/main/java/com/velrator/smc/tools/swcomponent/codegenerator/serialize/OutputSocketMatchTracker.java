/*
 * Tracks an output socket memento that matched a live socket. The socket key and function key are
 * read from the memento on each call, while transfer, starting true, and success, starting false,
 * are mutable flags the caller sets during restore.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;

public class OutputSocketMatchTracker implements IOutputSocketSerializeTracker {

	private boolean transfer;
	private boolean success;
	private IOutputSocket socket;
	private Memento socketMemento;
	
	private IAllocatableSerializeTracker allocatableTracker;
	
	public OutputSocketMatchTracker(IOutputSocket socket, Memento socketMemento) {
		this.socket = socket;
		this.socketMemento = socketMemento;
		// Matched sockets are marked for transfer until the caller clears it.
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
		return socketMemento.getString(OutputSocketMementoConstants.Att_OutputSocket_FunctionKey);
	}

	@Override
	public void addTo(IAllocatableSerializeTracker allocatableTracker) {
		this.allocatableTracker = allocatableTracker;
	}
	
	/**
	 * Always true; the mismatch variant returns false here.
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
