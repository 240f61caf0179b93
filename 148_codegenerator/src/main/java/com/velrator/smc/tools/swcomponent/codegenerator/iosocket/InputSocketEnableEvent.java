package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

/**
 * Sent after the enabled flag changes, so getInputSocket already reports the new state.
 */
public class InputSocketEnableEvent {

	/**
	 * Creates a new enable event for the given input socket.
	 * 
	 * @param socket
	 *            Input socket
	 */
	public InputSocketEnableEvent(IInputSocket socket) {
		this.socket = socket;
	}

	/**
	 * Returns the input socket whose enable state changed.
	 * 
	 * @return Input socket
	 */
	public IInputSocket getInputSocket() {
		return socket;
	}

	/**
	 * Input socket.
	 */
	private IInputSocket socket;
}
