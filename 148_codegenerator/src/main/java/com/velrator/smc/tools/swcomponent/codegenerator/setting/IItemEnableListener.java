/*
 * Callback for changes to an item's enabled state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IItemEnableListener {
	public void enableChanged(ItemEnableEvent event);
}
