/*
 * Wraps the output socket that changed; OutputSocket builds one for each enable or value
 * notification.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class OutputSocketEvent {
	private IOutputSocket socket;

	public OutputSocketEvent(IOutputSocket socket) {
		this.socket = socket;
	}

	public IOutputSocket getOutputSocket() {
		return socket;
	}
}
