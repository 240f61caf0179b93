package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told, with the input, when an input's effective flag changes.
 */
public interface IInputEffectiveListener {

	public void effectiveChanged(InputEvent e);

}
