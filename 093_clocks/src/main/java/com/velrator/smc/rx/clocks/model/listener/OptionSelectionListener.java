/*
 * Callback with an empty selectionChanged; a subclass overrides it to handle OptionEvent
 * notifications.
 */
package com.velrator.smc.rx.clocks.model.listener;

public class OptionSelectionListener {
	public void selectionChanged(OptionEvent optionEvent){ }

}
