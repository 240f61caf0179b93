/*
 * Event carrying the changed input to that input's effective, name and value listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class InputEvent {

	private IInput input;

	public InputEvent(IInput input) {
		this.input = input;
	}

	public IInput getInput() {
		return this.input;
	}

}
