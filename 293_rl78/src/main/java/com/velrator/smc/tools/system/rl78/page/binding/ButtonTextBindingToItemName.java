/*
 * Sets the button's text to the item's name once at construction; no listener is installed, so
 * later name changes are not shown, and disconnect only drops the references.
 */
package com.velrator.smc.tools.system.rl78.page.binding;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;

import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToItemName {
	protected Button button;
	protected ItemDao item;

	public ButtonTextBindingToItemName(Button button, ItemDao item) {
		super();
		if (button == null || item == null)
			return;

		this.button = button;
		this.item = item;

		refreshText();
	}

	protected void refreshText() {
		button.setText(item.getName());
	}

	public void disconnect() {
		if (button == null || item == null)
			return;

		button = null;
		item = null;
	}

}
