/*
 * Callback for changes to an item's input string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IItemInputListener {
	public void inputChanged(ItemInputEvent event);
}
