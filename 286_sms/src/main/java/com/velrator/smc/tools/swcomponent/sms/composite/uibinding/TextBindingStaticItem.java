/*
 * Groups the two bindings that tie one SWT text field to a static item: enable state follows the
 * item's option and the text shows the item's name.
 */
package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IStaticItem;

/**
 * 
 * TextBindingStaticItem
 * 
 * <p>Text Binding with {@link IStaticItem}<br>
 * 
 * <p>Binding items:
 * <ul>
 * <li>{@link TextEnableBindingToOptionEnable}
 * <li>{@link TextTextBindingToItemName}
 * </ul>
 */
public class TextBindingStaticItem
{
	private TextEnableBindingToOptionEnable enableBinding;
	private TextTextBindingToItemName textBinding;

	public TextBindingStaticItem(final org.eclipse.swt.widgets.Text text, final IStaticItem staticItem)
	{
		// With a null text or item both fields stay null, which disconnect's null checks allow
		// for.
		if (text != null && staticItem != null)
		{
			enableBinding = new TextEnableBindingToOptionEnable(text, staticItem.getOption());
			textBinding = new TextTextBindingToItemName(text, staticItem);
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
	}
}
