/*
 * Keeps a label's visibility in step with whether two or three option items are active: the
 * constructor evaluates the rule once, then listens for selection changes on the options of item
 * and item2. Each change re-runs the rule on the label's display thread, and disposing the label
 * calls disconnect, which removes the listeners and clears the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Bind Label's visibility with the active state of several items
 *
 */

public class LabelInvisibleBindingToMultiItem {

  protected Label                       label;
  protected IItem                       item;
  protected IItem                       item2;
  protected IItem                       item3;

  public LabelInvisibleBindingToMultiItem(Label label, IItem item, IItem item2, IItem item3) {
    // With any null argument the constructor returns early, leaving every field null and no
    // listener installed; disconnect then does nothing for this instance.
    if ((null == label) || (null == item) || (null == item2) || (null == item3)) {
      return;
    }
    this.label = label;
    this.item = item;
    this.item2 = item2;
    this.item3 = item3;
    refreshVisible();
    installListeners();
  }

  public LabelInvisibleBindingToMultiItem(Label label, IItem item, IItem item2) {
    if ((null == label) || (null == item) || (null == item2)) {
      return;
    }
    this.label = label;
    this.item = item;
    this.item2 = item2;
    this.item3 = null;
    refreshVisible();
    installListeners();
  }

  protected void refreshVisible() {
	  if (item3 == null) {
		  // Two items: visible only when neither is active, so item inactive and item2 active
		  // gives a hidden label.
		  label.setVisible(!item.getOption().isActive(item.getId()) && !item2.getOption().isActive(item2.getId()));
	  } else {
		  // Three items: visible when item is inactive, or when item2 and item3 are both inactive;
		  // item active, item2 inactive and item3 active gives a hidden label.
		  label.setVisible(!item.getOption().isActive(item.getId()) || (!item2.getOption().isActive(item2.getId()) && !item3.getOption().isActive(item3.getId())));
	  }
  }

  public void disconnect() {
    if ((null == label) || (null == item) || (null == item2)) {
      return;
    }
    unstallListeners();
    this.label = null;
    this.item = null;
    this.item2 = null;
    this.item3 = null;
  }

  private void installListeners() {
    item.getOption().addSelectionListener(optionSelectionListener);
    item2.getOption().addSelectionListener(optionSelectionListener);
    label.addDisposeListener(disposeListener);
  }

  private void unstallListeners() {
    item.getOption().removeSelectionListener(optionSelectionListener);
    item2.getOption().removeSelectionListener(optionSelectionListener);
    label.removeDisposeListener(disposeListener);
  }

  /**
   * Synchronize method for refreshVisible
   */
  private void synRefreshVisible() {
    // syncExec runs the refresh on the display's UI thread and blocks the caller until it ends,
    // since SWT widgets may only be touched from that thread.
    label.getDisplay().syncExec(new Runnable() {

      public void run() {
        refreshVisible();
      }
    });
  }

  /**
   * Field initializers run before any constructor body, so both listener objects exist by the time
   * installListeners uses them.
   */
  private DisposeListener         disposeListener                = new DisposeListener() {

                                                                   public void widgetDisposed(DisposeEvent e) {
                                                                     disconnect();
                                                                   }
                                                                 };

  private IOptionSelectionListener optionSelectionListener       = new IOptionSelectionListener() {

                                                                   public void selectionChanged(OptionSelectionEvent event) {
                                                                     synRefreshVisible();
				                                                   }
				                                                 };

}
