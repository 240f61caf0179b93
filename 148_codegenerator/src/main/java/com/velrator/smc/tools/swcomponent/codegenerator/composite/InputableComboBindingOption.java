/*
 * Ties an editable combo to one option and one dynamic item through three independent bindings:
 * items, enabled state and issue decoration. Each binding receives all three objects. disconnect
 * releases each binding that was created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

public class InputableComboBindingOption {

	private InputableComboItemsBindingToOptionItems itemsBinding;
	private InputableComboEnableBindingToOptionEnable enableBinding;
	private InputableComboDecorationBindingToItemIssue decorationBinding;

	public InputableComboBindingOption(Combo combo, IOption option, IDynamicItem item) {
		// If any argument is null, no binding is made, the fields stay null, and disconnect then
		// does nothing.
		if (combo == null || option == null || item == null){
			return;
		}
		
		itemsBinding = new InputableComboItemsBindingToOptionItems(combo, option, item);
		enableBinding = new InputableComboEnableBindingToOptionEnable(combo, option, item);
		decorationBinding = new InputableComboDecorationBindingToItemIssue(combo, option, item);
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
