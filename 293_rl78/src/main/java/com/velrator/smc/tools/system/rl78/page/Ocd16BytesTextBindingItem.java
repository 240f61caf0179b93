/*
 * Ties one Text field to one ItemDao through three bindings. The field's enabled state follows the
 * item's parent OptionDao, its text follows the item, and an error decoration flags input that is
 * not a valid 16-byte hex value. disconnect releases each binding that was created.
 */
package com.velrator.smc.tools.system.rl78.page;

import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.page.binding.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.system.rl78.page.binding.TextTextBindingToItemText;

import org.eclipse.swt.widgets.Text;

public class Ocd16BytesTextBindingItem {

	private TextEnableBindingToOptionEnable enableBinding;
	private TextTextBindingToItemText textBinding;
	private Ocd16BytesTextDecoratBindingIssue decorationBinding;

	public Ocd16BytesTextBindingItem(Text text, ItemDao item) {
		// With a null text or item no binding is made and all three fields stay null, which
		// disconnect's null checks tolerate.
		if (text != null && item != null) {
			// The item's parent must be an OptionDao, or this cast throws ClassCastException.
			enableBinding = new TextEnableBindingToOptionEnable(text, (OptionDao) item.getParent());
			textBinding = new TextTextBindingToItemText(text, item);
			decorationBinding = new Ocd16BytesTextDecoratBindingIssue(text, item);
		}
	}
	
    public void disconnect() {
    	if(enableBinding != null) enableBinding.disconnect();
    	if(textBinding != null) textBinding.disconnect();
    	if(decorationBinding != null) decorationBinding.disconnect();
    }
}
