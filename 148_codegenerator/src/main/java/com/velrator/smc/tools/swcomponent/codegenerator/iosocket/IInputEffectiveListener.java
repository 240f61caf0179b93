/*
 * Callback for being told that an input's effective state changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputEffectiveListener {

	public void effectiveChanged(InputEffectiveChangedEvent event);
	
}
