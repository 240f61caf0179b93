/*
 * Callback for changes to an option's selected item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IOptionSelectionListener {
	public void selectionChanged(OptionSelectionEvent event);
}
