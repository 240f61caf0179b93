/*
 * Callback with an empty enableChanged; a subclass overrides it to handle ItemEvent notifications.
 */
package com.velrator.smc.rx.clocks.model.listener;

public class ItemEnableListener {
	public void enableChanged(ItemEvent itemEvent) { }
}
