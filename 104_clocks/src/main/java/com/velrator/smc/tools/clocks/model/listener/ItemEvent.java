package com.velrator.smc.tools.clocks.model.listener;

import com.velrator.smc.tools.clocks.model.Item;

/**
 * Carries the item given to the constructor. Null is not checked.
 */
public class ItemEvent {
	
	private Item item;
	
	public ItemEvent(Item item) {
		super();
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

}
