/*
 * Keeps a DateTime widget's enabled state equal to an option's enabled flag. The constructor
 * copies the current flag, then registers an enable listener on the option and a dispose listener
 * on the widget. Each option enable change re-applies the flag. Disposing the widget calls
 * disconnect, which removes both listeners and drops both references.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.DateTime;

public class DateTimeEnableBindingToOptionEnable
{
  private DateTime datetime;
  private IOption option;

  public DateTimeEnableBindingToOptionEnable(DateTime datetime, IOption option)
  {
    this.datetime = datetime;
    this.option = option;

    refreshEnable();
    installListeners();
  }

  private void refreshEnable() {
    this.datetime.setEnabled(this.option.getEnabled());
  }

  public void disconnect() {
    // Listeners are removed before the fields are nulled because removal needs them; after this
    // the binding holds no widget or option and cannot be reused.
    unstallListeners();

    this.datetime = null;
    this.option = null;
  }

  private void installListeners() {
    this.option.addEnableListener(this.optionEnableListener);
    this.datetime.addDisposeListener(this.disposeListener);
  }

  private void unstallListeners() {
    this.option.removeEnableListener(this.optionEnableListener);
    this.datetime.removeDisposeListener(this.disposeListener);
  }

  private void synRefreshEnable() {
    // syncExec applies the new flag on the widget's UI thread, whatever thread raised the option
    // event, and blocks the caller until it has run.
    this.datetime.getDisplay().syncExec(new Runnable() {
      public void run() {
        DateTimeEnableBindingToOptionEnable.this.refreshEnable();
      }
    });
  }

  private DisposeListener disposeListener = new DisposeListener() {
    public void widgetDisposed(DisposeEvent e) {
      DateTimeEnableBindingToOptionEnable.this.disconnect();
    }
  };

  private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
    public void enableChanged(OptionEnableEvent event) {
      DateTimeEnableBindingToOptionEnable.this.synRefreshEnable();
    }
  };
}
