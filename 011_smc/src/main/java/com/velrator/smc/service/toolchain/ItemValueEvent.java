package com.velrator.smc.service.toolchain;

/**
 * ItemValueEvent, which is an event for listening the item value.
 * 
 * 
 */
public class ItemValueEvent {
	private IItem item;

	/**
	 * ItemValueEvent, which is an event for listening the item value.
	 * 
	 * @param item
	 *            The item whose value changed.
	 */
	public ItemValueEvent(IItem item) {
		super();
		// The reference is stored as given, with no copy or null check.
		this.item = item;
	}

	/**
	 * Get the item whose value changed.
	 * 
	 * @return The item whose value changed.
	 */
	public IItem getItem() {
		return this.item;
	}
}
