package com.velrator.smc.tools.swcomponent.sms.iosocket;

/**
 * Callback receiving an InputSocketSelectionEvent when an input socket's selection changes.
 */
public interface IInputSocketSelectionListener {

	public void selectionChanged(InputSocketSelectionEvent e);

}
