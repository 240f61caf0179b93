/*
 * Joins a DateTime widget to a dynamic item with two bindings, one for the option's enable state
 * and one for the value, and releases both together on disconnect.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.DateTime;

public class DateTimeBindingItem
{
  private DateTimeEnableBindingToOptionEnable enableBinding;
  private DateTimeTextBindingItemText textBinding;

  public DateTimeBindingItem(DateTime datetime, IDynamicItem item)
  {
    this.enableBinding = new DateTimeEnableBindingToOptionEnable(datetime, item.getOption());
    this.textBinding = new DateTimeTextBindingItemText(datetime, item);
  }

  public void disconnect() {
    this.enableBinding.disconnect();
    this.textBinding.disconnect();
  }
}
