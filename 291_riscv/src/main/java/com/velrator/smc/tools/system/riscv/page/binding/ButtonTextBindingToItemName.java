/*
 * Sets a button's label to the item's name once, at construction; no listeners are installed, so
 * later name changes are not shown, and disconnect only drops the two references.
 */
package com.velrator.smc.tools.system.riscv.page.binding;

import com.velrator.smc.tools.system.riscv.model.service.ItemDao;

import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToItemName {
	protected Button button;
	protected ItemDao item;

	public ButtonTextBindingToItemName(Button button, ItemDao item) {
		if ((button == null) || (item == null))
			return;
		this.button = button;
		this.item = item;
		refreshText();
	}

	protected void refreshText() {
		this.button.setText(this.item.getName());
	}

	public void disconnect() {
		if ((this.button == null) || (this.item == null))
			return;
		this.button = null;
		this.item = null;
	}
}
