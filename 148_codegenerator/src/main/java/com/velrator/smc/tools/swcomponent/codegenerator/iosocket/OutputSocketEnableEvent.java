/*
 * Event passed to enable listeners, naming the output socket whose enabled flag changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class OutputSocketEnableEvent
{
	private IOutputSocket socket;

	public OutputSocketEnableEvent(IOutputSocket socket)
	{
		this.socket = socket;
	}

	public IOutputSocket getOutputSocket()
	{
		return socket;
	}
}
