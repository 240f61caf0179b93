/*
 * Wires one text field to an address item through three bindings: enabled state from the item's
 * parent option, two-way text, and the error decoration. disconnect releases each binding that was
 * created.
 */
package com.velrator.smc.tools.system.rl78.page.f22;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.page.binding.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.system.rl78.page.binding.TextTextBindingToItemText;

import org.eclipse.swt.widgets.Text;

public class AddressTextBindingItem {

	private TextEnableBindingToOptionEnable enableBinding;
	private TextTextBindingToItemText textBinding;
	private AddressTextDecorationIssue decorationBinding;

	public AddressTextBindingItem(Text text, ItemDao item) {

		// A null argument leaves all three bindings null, so disconnect checks each one before
		// use.
		if (text == null || item == null) {
			return;
		}
		// The parent is cast to OptionDao, so the item must belong to an option.
		this.enableBinding = new TextEnableBindingToOptionEnable(text, (OptionDao)item.getParent());
		this.textBinding = new TextTextBindingToItemText(text, item);
		this.decorationBinding = new AddressTextDecorationIssue(text, item);
	}

	public void disconnect() {
		if (this.enableBinding != null) {
			this.enableBinding.disconnect();
		}
		if (this.textBinding != null) {
			this.textBinding.disconnect();
		}
		if (this.decorationBinding != null) {
			this.decorationBinding.disconnect();
		}
	}
}
