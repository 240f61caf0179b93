package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told, with the input, after an input's value changes.
 */
public interface IInputValueListener {

	public void valueChanged(InputEvent e);

}
