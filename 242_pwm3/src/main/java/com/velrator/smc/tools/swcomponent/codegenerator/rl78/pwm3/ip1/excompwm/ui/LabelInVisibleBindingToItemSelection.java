/*
 * Keeps an SWT label's visibility tied to one option item, showing the label while the item's
 * option reports that item as not active and hiding it while it is active. The constructor sets
 * the first state and then registers a selection listener on the option and a dispose listener on
 * the label. Each selection change re-evaluates visibility through the label display's syncExec.
 * Disposing the label or calling disconnect removes both listeners and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelInVisibleBindingToItemSelection {
  protected Label label;
  protected IItem item;

  public LabelInVisibleBindingToItemSelection(Label element, IItem optionItem) {
    super();

    // With a null argument nothing is stored or registered, so a later disconnect does nothing.
    if (null == element || null == optionItem)
      return;

    label = element;
    item = optionItem;
    refreshVisible();
    installListeners();
  }

  protected void refreshVisible() {
    label.setVisible(!item.getOption().isActive(item.getId()));
  }

  public void disconnect() {
    if (null != label && null != item) {
      unstallListeners();
      label = null;
      item = null;
    }
  }

  private void installListeners() {
    item.getOption().addSelectionListener(optionSelectionListener);
    label.addDisposeListener(disposeListener);
  }

  private void unstallListeners() {
    item.getOption().removeSelectionListener(optionSelectionListener);
    label.removeDisposeListener(disposeListener);
  }

  private void synRefreshVisible() {
    label.getDisplay().syncExec(new Runnable() {
      public void run() {
        refreshVisible();
      }
    });
  }

  private DisposeListener disposeListener = new DisposeListener() {
    public void widgetDisposed(DisposeEvent e) {
      disconnect();
    }
  };

  private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
    public void selectionChanged(OptionSelectionEvent event) {
      synRefreshVisible();
    }
  };

}
