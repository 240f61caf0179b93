package com.velrator.smc.service.toolchain;

/**
 * IItemValueListener, which is for listening the value change of the item.
 * 
 * 
 */
public interface IItemValueListener {

	/**
	 * Fired when the item changes the value.
	 * 
	 * @param event
	 *            Event for item value change.
	 */
	public void valueChanged(ItemValueEvent event);
}
