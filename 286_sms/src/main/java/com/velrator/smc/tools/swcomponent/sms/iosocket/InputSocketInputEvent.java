/*
 * Extends the socket event with the input involved and whether it was Added or Removed, both fixed
 * at construction.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class InputSocketInputEvent extends InputSocketEvent {
	public enum EventType {
		Added, Removed
	}
	private IInput input;
	private EventType type;

	public InputSocketInputEvent(IInputSocket socket, IInput input,
			EventType type) {
		super(socket);
		this.input = input;
		this.type = type;
	}

	public IInput getInput() {
		return input;
	}

	public EventType getType() {
		return type;
	}
}
