/*
 * Ties one SWT combo to one option through three independent bindings: the list and selection, the
 * enabled state, and an error icon for the selected item's issue. disconnect releases each binding
 * that was created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

public class ComboBindingOption {

	private ComboItemsBindingToOptionItems itemsBinding;
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;

	public ComboBindingOption(Combo combo, IOption option) {
		// With a null argument no binding is made, so all three fields stay null and disconnect
		// then does nothing.
		if (combo == null || option == null){
			return;
		}
		itemsBinding = new ComboItemsBindingToOptionItems(combo, option);
		enableBinding = new ComboEnableBindingOptionEnable(combo, option);
		decorationBinding = new ComboDecorationBindingToItemIssue(combo, option);
	}
	
	
	public void disconnect() {
		if (itemsBinding != null) {
			itemsBinding.disconnect();
		}
		if (enableBinding != null) {
			enableBinding.disconnect();
		}
		if (decorationBinding != null) {
			decorationBinding.disconnect();
		}
	}

}
