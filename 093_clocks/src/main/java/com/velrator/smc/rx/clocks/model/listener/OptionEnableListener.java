/*
 * Callback with an empty enableChanged; a subclass overrides it to handle OptionEvent
 * notifications.
 */
package com.velrator.smc.rx.clocks.model.listener;

public class OptionEnableListener {
	public void enableChanged(OptionEvent optionEvent){}
}
