/*
 * Bundles three bindings between one editable SWT Combo, an option and a dynamic item: the combo's
 * item list, its enabled state and its decoration. All three are created only when combo, option
 * and item are all non-null; otherwise every field stays null. disconnect releases whichever
 * bindings were created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.InputableComboEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

public class InputableComboBindingOption {

	private InputableComboItemsBindingToOptionItems itemsBinding;

	private InputableComboEnableBindingToOptionEnable enableBinding;

	private InputableComboDecorationBindingToItemIssue decorationBinding;

	/**
	 * @param combo
	 *            the combo the Binding combo
	 * @param option
	 *            the option the combo binding
	 * @param item
	 *            the dynamic item be bingding with combo
	 */
	public InputableComboBindingOption(Combo combo, IOption option,
			IDynamicItem item) {
		if (combo != null && option != null && item != null) {
			this.itemsBinding = new InputableComboItemsBindingToOptionItems(
					combo, option, item);

			this.enableBinding = new InputableComboEnableBindingToOptionEnable(
					combo, option, item);

			this.decorationBinding = new InputableComboDecorationBindingToItemIssue(
					combo, option, item);
		}
	}

	/**
	 * Each binding is null-checked, so calling this after a construction that got a null argument
	 * does nothing.
	 */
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
