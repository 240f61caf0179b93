/*
 * No-op callback taking an ItemEvent; overriding enableChanged supplies any reaction.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

public class ItemEnableListener {
	public void enableChanged(ItemEvent event) {
	}
}
