package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told, with a socket event, when an input socket's value changes.
 */
public interface IInputSocketValueListener {

	public void valueChanged(InputSocketEvent e);

}
