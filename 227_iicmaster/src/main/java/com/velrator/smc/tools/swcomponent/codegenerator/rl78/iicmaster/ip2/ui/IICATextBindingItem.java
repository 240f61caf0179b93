/*
 * Bundles three bindings for one Text widget and one dynamic item. One enables the text from the
 * item's option, one keeps the text content in step with the item, and one colours the text on
 * error issues. disconnect forwards to each binding that was created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextTextBindingToItemText;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Text;

public class IICATextBindingItem
{
	private TextEnableBindingToOptionEnable enableBinding;
	private TextTextBindingToItemText textBinding;
	private IICATextDecorationBindingToItemIssue decorationBinding;
	
	public IICATextBindingItem(Text text, IDynamicItem item)
	{
		// With a null argument no bindings are created, and disconnect then does nothing.
		if ((text == null) || (item == null))
		{
			// ignore
		}
		else
		{
			// TextEnableBinding
			enableBinding = new TextEnableBindingToOptionEnable(text, item.getOption());
			
			// TextTextBinding
			textBinding = new TextTextBindingToItemText(text, item);
			
			// TextDecorationBinding
			decorationBinding = new IICATextDecorationBindingToItemIssue(text, item);
		}
	}
	
	public void disconnect()
	{
		// Each binding is null-checked because the constructor may have created none of them.
		if(enableBinding != null)
		{
			enableBinding.disconnect();
		}
		
		if(textBinding != null)
		{
			textBinding.disconnect();
		}
		
		if(decorationBinding != null)
		{
			decorationBinding.disconnect();
		}
	}

}
