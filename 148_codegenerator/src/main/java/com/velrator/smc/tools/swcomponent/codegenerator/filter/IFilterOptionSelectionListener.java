/*
 * Callback that FilterOption invokes after its selected item id changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.filter;

public interface IFilterOptionSelectionListener {
	public void selectionChanged(FilterOptionSelectionEvent e);
}
