/*
 * Groups the three bindings that tie one SWT text field to a dynamic item: enable state follows
 * the item's option, the text follows the item's input both ways, and a decoration shows the
 * item's error issue.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;

/**
 * 
 * TextBindingItem
 * 
 * <p>Text Binding with {@link IDynamicItem}<br>
 * 
 * <p>Binding items:
 * <ul>
 * <li>{@link TextEnableBindingToOptionEnable}
 * <li>{@link TextTextBindingToItemText}
 * <li>{@link TextDecorationBindingToItemIssue}
 * </ul>
 */
public class TextBindingItem
{
	private TextEnableBindingToOptionEnable enableBinding;
	private TextTextBindingToItemText textBinding;
	private TextDecorationBindingToItemIssue decorationBinding;

	public TextBindingItem(final org.eclipse.swt.widgets.Text text, final IDynamicItem item)
	{
		// If either argument is null no binding is made and disconnect does nothing.
		if (text != null && item != null)
		{
			enableBinding = new TextEnableBindingToOptionEnable(text, item.getOption());
			textBinding = new TextTextBindingToItemText(text, item);
			decorationBinding = new TextDecorationBindingToItemIssue(text, item);
		}
	}

	public void disconnect()
	{
		if (enableBinding != null)
		{
			enableBinding.disconnect();
		}

		if (textBinding != null)
		{
			textBinding.disconnect();
		}

		if (decorationBinding != null)
		{
			decorationBinding.disconnect();
		}
	}
}
