package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

/**
 * The Class InputableComboBindingOption.
 */
public class InputableComboBindingOption {

	/** The items binding. */
	private InputableComboItemsBindingToOptionItems itemsBinding;
	
	/** The enable binding. */
	private InputableComboEnableBindingToOptionEnable enableBinding;
	
	/** The decoration binding. */
	private InputableComboDecorationBindingToItemIssue decorationBinding;

	/**
	 * Instantiates a new inputable combo binding option.
	 *
	 * @param combo the combo
	 * @param option the option
	 * @param item the item
	 */
	public InputableComboBindingOption(Combo combo, IOption option,
			IDynamicItem item) {
		// If any argument is null, no binding is made and disconnect() does nothing.
		if (combo != null && option != null && item != null) {
			itemsBinding = new InputableComboItemsBindingToOptionItems(combo,
					option, item);
			enableBinding = new InputableComboEnableBindingToOptionEnable(combo,
					option, item);
			decorationBinding = new InputableComboDecorationBindingToItemIssue(combo,
					option, item);
		}
	}

	/**
	 * Disconnect.
	 */
	public void disconnect() {
		// Each binding may be null, so each is released separately.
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
