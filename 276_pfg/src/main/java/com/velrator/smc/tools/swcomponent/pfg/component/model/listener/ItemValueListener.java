/*
 * No-op callback taking an ItemEvent; overriding valueChanged supplies any reaction.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

public class ItemValueListener {
	public void valueChanged(ItemEvent event) {
	}
}
