package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told, with a socket event, when an input socket's enable state changes.
 */
public interface IInputSocketEnableListener {

	public void enableChanged(InputSocketEvent e);

}
