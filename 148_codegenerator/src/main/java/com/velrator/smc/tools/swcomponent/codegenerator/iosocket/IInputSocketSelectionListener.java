/*
 * Callback for changes to which input an input socket has selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputSocketSelectionListener {
	
	public void selectionChanged(InputSockectSelectionEvent event);

}
