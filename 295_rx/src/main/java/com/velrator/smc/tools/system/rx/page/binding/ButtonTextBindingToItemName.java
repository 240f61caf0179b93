/*
 * Copies an item's name onto the button text once, in the constructor; no listeners are
 * registered, so disconnect only clears the two references.
 */
package com.velrator.smc.tools.system.rx.page.binding;

import com.velrator.smc.tools.system.rx.model.service.ItemDao;

import org.eclipse.swt.widgets.Button;

// bind to item name
public class ButtonTextBindingToItemName {
	protected Button button;
	protected ItemDao item;

	public ButtonTextBindingToItemName(Button button, ItemDao item) {
		if (button == null || item == null) {
			return;
		}
		this.button = button;
		this.item = item;
		refreshText();
	}

	protected void refreshText() {
		button.setText(item.getName());
	}

	public void disconnect() {
		if (button == null || item == null) {
			return;
		}
		button = null;
		item = null;
	}
}
