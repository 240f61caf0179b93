package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told, with the input, after an input's name changes.
 */
public interface IInputNameListener {

	public void nameChanged(InputEvent e);

}
