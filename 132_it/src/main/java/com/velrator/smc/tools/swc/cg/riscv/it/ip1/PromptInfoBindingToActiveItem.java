/*
 * Keeps a label's prompt text and visibility in step with the active item of an option. The
 * constructor keeps the label's text as a template, fills it once through refresh, and installs a
 * selection listener on the option and a dispose listener on the label. Each selection change
 * refreshes the label again, and disposing the label removes both listeners.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Locale;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * Binding the active item and label content automatically
 */
public class PromptInfoBindingToActiveItem {
  protected Label label;

  protected IOption option;

  protected String labelText;

  public PromptInfoBindingToActiveItem(Label label, IOption option) {

    // With a null label or option nothing is stored and no listeners are installed, so the binding
    // does nothing.
    if (label != null && option != null) {
      this.label = label;
      labelText = label.getText();
      this.label.setForeground(this.label.getDisplay().getSystemColor(36));
      this.option = option;
      refresh();
      installListeners();
    }
  }

  /*
   * The binding function
   */
  protected void refresh() {
    // Each branch rebuilds the text from the stored template, so repeated refreshes never stack
    // replacements. Example: the template "xxx {Set}{Used}" with ELC active becomes "ELC "
    // followed by lblSet, with {Used} removed. With ITLCMP01 active it becomes "ITL012_ITL013 "
    // followed by lblUsed, with {Set} removed.
    if (option.isActive(IP1Constants.ITEM_ELC)) {
      label.setText(labelText.replace("xxx", "ELC"));
      if (labelText.contains("{Set}")) {
        label.setText(label.getText().replace("{Set}", MessagesIP1.lblSet));
      }
      if (labelText.contains("{Used}")) {
        label.setText(label.getText().replace("{Used}", String.format(Locale.ENGLISH, "")));
      }
      label.setEnabled(true);
      label.setVisible(true);
    }
    else if (option.isActive(IP1Constants.ITEM_ITLCMP01_TRIGGER)) {
      label.setText(labelText.replace("xxx", "ITL012_ITL013"));
      if (labelText.contains("{Set}")) {
        label.setText(label.getText().replace("{Set}", String.format(Locale.ENGLISH, "")));
      }
      if (labelText.contains("{Used}")) {
        label.setText(label.getText().replace("{Used}", MessagesIP1.lblUsed));
      }
      label.setEnabled(true);
      label.setVisible(true);
    }
    else {
      // Any other active item hides and disables the label.
      label.setEnabled(false);
      label.setVisible(false);
    }
    
  }

  /*
   * Adding listeners
   */
  private void installListeners() {

    option.addSelectionListener(optionSelectionListener);

    label.addDisposeListener(disposeListener);
  }

  /*
   * Removing listeners
   */
  private void unstallListeners() {

    label.removeDisposeListener(disposeListener);

    option.removeSelectionListener(optionSelectionListener);

  }

  /**
   * Disconnect from item to make the grabage collection.
   */
  public void disconnect() {

    // The guard makes a second call do nothing, for example when the dispose listener fires after
    // an explicit disconnect.
    if (label != null && option != null) {
      unstallListeners();
      label = null;
      option = null;
    }

  }

  /**
   * Checking selection change of the option
   */
  private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

    @Override
    public void selectionChanged(OptionSelectionEvent event) {

      refresh();

    }
  };

  /**
   * Both listener fields are set before the constructor body runs, so installListeners never
   * registers null.
   */
  private DisposeListener disposeListener = new DisposeListener() {

    @Override
    public void widgetDisposed(DisposeEvent e) {

      disconnect();
    }
  };

}
