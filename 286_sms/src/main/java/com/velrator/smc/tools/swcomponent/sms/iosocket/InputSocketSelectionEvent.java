/*
 * Extends the socket event with the selection key held before the change, as passed to the
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class InputSocketSelectionEvent extends InputSocketEvent {
	private String oldSelection;

	public InputSocketSelectionEvent(IInputSocket socket, String oldSelection) {
		super(socket);
		this.oldSelection = oldSelection;
	}

	public String getOldSelection() {
		return oldSelection;
	}
}
