/*
 * Carries the item whose numeric value changed to value listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class ItemValueEvent {
	public ItemValueEvent(IItem item) {
		this.item = item;
	}
	public IItem getItem() {
		return item;
	}
	
	private IItem item;
}
