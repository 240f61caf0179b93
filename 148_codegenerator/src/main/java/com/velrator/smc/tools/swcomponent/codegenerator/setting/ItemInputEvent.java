/*
 * Carries the item whose input changed to input listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class ItemInputEvent {
	public ItemInputEvent(IItem item) {
		this.item = item;
	}
	public IItem getItem() {
		return item;
	}
	
	private IItem item;

}
