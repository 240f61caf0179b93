/*
 * Callback for changes to an item's value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IItemValueListener {
	public void valueChanged(ItemValueEvent event);
}
