package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback told, with the source, after an input source is renamed.
 */
public interface IInputSourceNameListener {

	public void nameChanged(InputSourceNameEvent e);

}
