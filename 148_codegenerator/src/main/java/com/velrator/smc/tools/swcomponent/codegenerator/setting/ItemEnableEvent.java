/*
 * Carries the item whose enabled flag changed to enable listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class ItemEnableEvent {
	public ItemEnableEvent(IItem item) {
		this.item = item;
	}
	public IItem getItem() {
		return item;
	}
	
	private IItem item;
}
