package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback receiving an InputSocketInputEvent when an input socket's input changes.
 */
public interface IInputSocketInputListener {

	public void inputChanged(InputSocketInputEvent e);

}
