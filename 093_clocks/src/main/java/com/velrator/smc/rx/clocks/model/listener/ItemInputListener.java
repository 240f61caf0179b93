/*
 * Callback with an empty inputChanged; a subclass overrides it to handle ItemEvent notifications.
 */
package com.velrator.smc.rx.clocks.model.listener;

public class ItemInputListener {
	public void inputChanged(ItemEvent itemEvent) { }

}
