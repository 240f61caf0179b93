/*
 * Mirrors an Option's enabled flag onto a Label's disable property. The flag is set once in the
 * constructor, then again each time the option fires an enable change, until disconnect
 * unregisters the listener and clears both references.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;

import javafx.scene.control.Label;

public class LabelEnableBindingOptionEnable {

  // Member variables
  protected Label label;
  protected Option option;

  /**
   * Constructor
   *
   * @param label
   * @param option
   */
  public LabelEnableBindingOptionEnable(Label label, Option option) {
    // With a null argument the fields stay null, so the object is never bound and disconnect later
    // returns without doing anything.
    if (label == null || option == null) {
      return;
    }

    this.label = label;
    this.option = option;

    refreshEnable();
    installListeners();
  }

  /**
   * Refresh enable state of the label from the option
   */
  protected void refreshEnable() {
    // Only the disable property is touched; the label's text and colour are left as they are.
    this.label.disableProperty().set(!option.getEnabled());
  }
  
  /**
   * Disconnect binding
   */
  public void disconnect() {

    if (label == null || option == null) {
      return;
    }

    unstallListeners();

    label = null;
    option = null;
  }

  /**
   * Install necessary listeners
   */
  private void installListeners() {
    option.addEnableListener(optEnableListener);
  }

  /**
   * Uninstall all listeners
   */
  private void unstallListeners() {
    option.removeEnableListener(optEnableListener);
  }

  /**
   * Hold listeners
   */
  private OptionEnableListener optEnableListener = new OptionEnableListener() {
    @Override
    public void enableChanged(OptionEvent event) {
      refreshEnable();
    }
  };

}
