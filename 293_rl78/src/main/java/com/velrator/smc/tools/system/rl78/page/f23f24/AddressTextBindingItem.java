/*
 * Bundles three bindings for an address text field: its enabled state follows the parent option,
 * its text mirrors the item input, and an error decoration flags bad addresses. disconnect
 * releases all three.
 */
package com.velrator.smc.tools.system.rl78.page.f23f24;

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
		
		// With a null text or item nothing is bound and the fields stay null, which makes
		// disconnect a no-op.
		if(text == null || item == null){
			return;
		}
		// The item's parent must be an OptionDao, or this cast throws.
		this.enableBinding = new TextEnableBindingToOptionEnable(text, (OptionDao)item.getParent());
		this.textBinding = new TextTextBindingToItemText(text, item);
		this.decorationBinding = new AddressTextDecorationIssue(text, item);
	}

	public void disconnect(){
		if(this.enableBinding != null)
			this.enableBinding.disconnect();
		
		if(this.textBinding != null)
			this.textBinding.disconnect();
		
		if(this.decorationBinding != null)
			this.decorationBinding.disconnect();		
	}
 
}
