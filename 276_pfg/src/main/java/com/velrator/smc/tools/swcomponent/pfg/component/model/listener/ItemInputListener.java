/*
 * No-op callback taking an ItemEvent; overriding inputChanged supplies any reaction.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

public class ItemInputListener {
	public void inputChanged(ItemEvent event) {
	}
}
