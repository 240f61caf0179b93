/*
 * Bundles the four bindings a radio button needs for one item: enabled state, label, selection and
 * error decoration. All four are built from the same button and item. disconnect forwards to each
 * binding that was created. With a null button or item none are created, and disconnect then does
 * nothing.
 */
package com.velrator.smc.tools.system.riscv.page.binding;

import com.velrator.smc.tools.system.riscv.model.service.ItemDao;

import org.eclipse.swt.widgets.Button;

public class RadioButtonBindingItem {
	private ButtonEnableBindingToItemEnable enableBinding;
	private ButtonTextBindingToItemName textBinding;
	private RadioButtonSelectionBindingToOptionSelection selectionBinding;
	private RadioButtonDecorationBindingToItemIssue decorationBinding;

	public RadioButtonBindingItem(Button button, ItemDao item) {
		if ((button == null) || (item == null)) {
			return;
		}
		this.enableBinding = new ButtonEnableBindingToItemEnable(button, item);
		this.textBinding = new ButtonTextBindingToItemName(button, item);
		this.selectionBinding = new RadioButtonSelectionBindingToOptionSelection(button, item);
		this.decorationBinding = new RadioButtonDecorationBindingToItemIssue(button, item);
	}

	public void disconnect() {
		// These null checks cover the case where the constructor returned early.
		if (this.enableBinding != null) {
			this.enableBinding.disconnect();
		}
		if (this.textBinding != null) {
			this.textBinding.disconnect();
		}
		if (this.selectionBinding != null) {
			this.selectionBinding.disconnect();
		}
		if (this.decorationBinding != null) {
			this.decorationBinding.disconnect();
		}
	}

}
