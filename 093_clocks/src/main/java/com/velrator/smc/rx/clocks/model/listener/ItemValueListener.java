/*
 * Callback with an empty valueChanged; a subclass overrides it to handle ItemEvent notifications.
 */
package com.velrator.smc.rx.clocks.model.listener;

public class ItemValueListener {
	public void valueChanged(ItemEvent itemEvent){}
}
