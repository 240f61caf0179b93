/*
 * Ties one SWT DateTime widget to a dynamic item through two bindings. One mirrors the enabled
 * state of the item's option and the other keeps the widget's value and the item's input text in
 * step. disconnect detaches both.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.DateTime;

public class DateTimeBindingItem
{
	private DateTimeEnableBindingToOptionEnable enableBinding;
	private DateTimeTextBindingItemText textBinding;
	public DateTimeBindingItem(final DateTime datetime, IDynamicItem item)
	{
		this.enableBinding = new DateTimeEnableBindingToOptionEnable(datetime, item.getOption());
		this.textBinding = new DateTimeTextBindingItemText(datetime, item);
	}
	
	public void disconnect()
	{
		this.enableBinding.disconnect();
		this.textBinding.disconnect();
	}
}
