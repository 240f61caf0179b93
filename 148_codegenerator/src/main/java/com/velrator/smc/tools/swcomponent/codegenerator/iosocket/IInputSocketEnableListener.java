/*
 * Callback for changes to an input socket's enabled state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputSocketEnableListener {
	
	public void enableChanged(InputSocketEnableEvent event);

}
