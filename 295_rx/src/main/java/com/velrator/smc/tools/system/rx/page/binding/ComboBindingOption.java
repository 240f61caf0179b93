/*
 * Bundles three bindings that tie a combo to an option: its item list and selection, its enabled
 * state, and an error decoration for the selected item's condition. All three are created together
 * in the constructor, and disconnect forwards to each one that exists. It therefore does nothing
 * when a null argument stopped construction.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.OptionDao;

import org.eclipse.swt.widgets.Combo;

public class ComboBindingOption {
	private ComboItemsBindingToOptionItems itemsBinding;
	private ComboEnableBindingOptionEnable enableBinding;
	private ComboDecorationBindingToItemIssue decorationBinding;

	public ComboBindingOption(Combo combo, OptionDao option) {
		if (combo == null || option == null) {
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
