/*
 * Pairs two bindings on one SWT DateTime widget. One mirrors the item's option enable state onto
 * the widget, and the other keeps the widget value and the item input in step. Disconnect releases
 * both.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.DateTime;

public class DateTimeBindingItem {
	private DateTimeEnableBindingToOptionEnable enableBinding;
	private DateTimeTextBindingItemText textBinding;

	public DateTimeBindingItem(DateTime datetime, IDynamicItem item) {
		enableBinding = new DateTimeEnableBindingToOptionEnable(datetime,
				item.getOption());

		textBinding = new DateTimeTextBindingItemText(datetime, item);
	}

	public void disconnect() {
		enableBinding.disconnect();
		textBinding.disconnect();
	}
}
