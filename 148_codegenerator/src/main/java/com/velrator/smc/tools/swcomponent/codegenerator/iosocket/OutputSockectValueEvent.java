/*
 * Event carrying the output socket given at construction, returned as is by getOutputSocket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class OutputSockectValueEvent {
	private OutputSocket outputSocket;

	public OutputSockectValueEvent(OutputSocket outputSocket) {
		this.outputSocket = outputSocket;
	}

	public OutputSocket getOutputSocket() {
		return outputSocket;
	}

}
