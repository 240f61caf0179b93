/*
 * Callback for being told that an input's name changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputNameListener {

	public void nameChanged(InputNameEvent event);
	
}
