/*
 * Groups three bindings between one Text and one dynamic item: the enabled state follows the
 * item's option, the content follows the item's text, and the foreground turns red on an error
 * issue. disconnect releases each binding that was created; with a null argument none are created
 * and disconnect does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToItemText;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Text;

public class IICATextBindingItem {
	
	private TextEnableBindingToOptionEnable enableBinding;
	private TextTextBindingToItemText textBinding;
	private IICATextDecorationBindingToItemIssue decorationBinding;

	public IICATextBindingItem(Text text, IDynamicItem item) {
		if (text == null || item == null) {
			return;
		}
		
		enableBinding = new TextEnableBindingToOptionEnable(text, item.getOption());
		textBinding = new TextTextBindingToItemText(text, item);
		decorationBinding = new IICATextDecorationBindingToItemIssue(text, item);
	}

	public void disconnect() {
		if (enableBinding != null) {
			enableBinding.disconnect();
		}

		if (textBinding != null) {
			textBinding.disconnect();
		}
		
		if (decorationBinding != null) {
			decorationBinding.disconnect();
		}
	}
}
