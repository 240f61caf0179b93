package com.velrator.smc.riscv.clocks.model.listener;

import com.velrator.smc.riscv.clocks.model.Item;

/**
 * Carries the item whose enabled state, value or input changed.
 */
public class ItemEvent {
	private Item	item;

	public ItemEvent(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
