/*
 * Wires one radio button to one item by creating four bindings, two of which keep the button's
 * enabled state and text in step with the item. Disconnect is forwarded to each binding that was
 * created. A null argument leaves every field null, so disconnect then does nothing.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.ItemDao;

import org.eclipse.swt.widgets.Button;

public class RadioButtonBindingItem {
	private ButtonEnableBindingToItemEnable enableBinding;
	private ButtonTextBindingToItemName textBinding;
	private RadioButtonSelectionBindingToOptionSelection selectionBinding;
	private RadioButtonDecorationBindingToItemIssue decorationBinding;

	public RadioButtonBindingItem(Button button, ItemDao item) {
		if (button == null || item == null) {
			return;
		}
		enableBinding = new ButtonEnableBindingToItemEnable(button, item);
		textBinding = new ButtonTextBindingToItemName(button, item);
		selectionBinding = new RadioButtonSelectionBindingToOptionSelection(
				button, item);
		decorationBinding = new RadioButtonDecorationBindingToItemIssue(button,
				item);
	}
	
	public void disconnect(){
		if(enableBinding != null) {
			enableBinding.disconnect();
		}
		if(textBinding != null) {
			textBinding.disconnect();
		}
		if(selectionBinding != null) {
			selectionBinding.disconnect();
		}
		if(decorationBinding != null) {
			decorationBinding.disconnect();
		}
	}
}
