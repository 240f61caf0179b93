/*
 * Wraps the input socket that changed; InputSocket builds one for each enable or value
 * notification.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

public class InputSocketEvent {
	private IInputSocket socket;
	
	public InputSocketEvent(IInputSocket socket) {
		this.socket=socket;
	}
	
	public IInputSocket getInputSocket(){
		return socket;
	}
}
