/*
 * Event carrying the Item whose enabled flag changed, passed to IItemEnableListener.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public class ItemEnableEvent {

	private IItem item;
	
	public ItemEnableEvent(IItem item) {
		this.item = item;
	}
	
	public IItem getItem() {
		return item;
	}

}
