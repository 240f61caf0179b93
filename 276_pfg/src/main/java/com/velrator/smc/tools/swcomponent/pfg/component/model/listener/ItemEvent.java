package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;

/**
 * Carries the item whose enabled state, value or input changed.
 */
public class ItemEvent {
	private Item item;

	public ItemEvent(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
