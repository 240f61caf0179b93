/*
 * Ties one radio button to one item through four bindings (enable state, text from the item name,
 * selection from the option selection, decoration from the item issue) and releases them with a
 * single disconnect call. If either argument is null, none of the bindings is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

/**
 * Groups the enable, text, selection and decoration bindings of one radio button and item so all
 * four connect and disconnect together.
 */
public class RadioButtonBindingItem {

	private ButtonEnableBindingToItemEnable enableBinding;

	private ButtonTextBindingToItemName textBinding;

	private RadioButtonSelectionBindingToOptionSelection selectionBinding;

	private RadioButtonDecorationBindingToItemIssue decorationBinding;

	public RadioButtonBindingItem(Button button, IItem item) {
		// With a null button or item the constructor returns early and all four fields stay null.
		// disconnect then does nothing.
		if (button == null || item == null) {
			return;
		}
		enableBinding = new ButtonEnableBindingToItemEnable(button, item);
		textBinding = new ButtonTextBindingToItemName(button, item);
		selectionBinding = new RadioButtonSelectionBindingToOptionSelection(button, item);
		decorationBinding = new RadioButtonDecorationBindingToItemIssue(button, item);
	}

	public void disconnect() {
		// Each field is checked for null because the early return in the constructor can leave all
		// of them unset. The bindings are released in the order they were built.
		if (enableBinding != null) {
			enableBinding.disconnect();
		}
		if (textBinding != null) {
			textBinding.disconnect();
		}
		if (selectionBinding != null) {
			selectionBinding.disconnect();
		}
		if (decorationBinding != null) {
			decorationBinding.disconnect();
		}
	}
}
