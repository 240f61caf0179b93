/*
 * Callback for inputs being added to or removed from an input socket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputSocketInputListener {
	
	public void inputChanged(InputSockectInputEvent event);

}
