/*
 * Ties one Text field to one ItemDao through three bindings: the field's enabled state follows the
 * item's parent option, its text follows the item's input, and an error decoration marks addresses
 * that fail validation. The constructor wires all three at once, and disconnect releases them
 * together.
 */
package com.velrator.smc.tools.system.rl78.page.f25;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.page.binding.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.system.rl78.page.binding.TextTextBindingToItemText;

import org.eclipse.swt.widgets.Text;

public class AddressTextBindingItem {

	private TextEnableBindingToOptionEnable enableBinding;
	private TextTextBindingToItemText textBinding;
	private AddressTextDecorationIssue decorationBinding;
	
    /**
     * Constructor
     */
    public AddressTextBindingItem(Text text, ItemDao item){
    	// If either argument is null the constructor returns at once and all three bindings stay
    	// null, so a later disconnect does nothing.
    	if((text == null) || (item == null)) {
    		return;
    	}

    	// The item's parent is cast to OptionDao, so an item whose parent is any other type throws
    	// ClassCastException here before any binding is made.
    	this.enableBinding = new TextEnableBindingToOptionEnable(text,
                (OptionDao)item.getParent());
    	this.textBinding = new TextTextBindingToItemText(text, item);
    	this.decorationBinding = new AddressTextDecorationIssue(text, item);
    }
    
    /**
     * Disconnect this binding from target model object.
     */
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
