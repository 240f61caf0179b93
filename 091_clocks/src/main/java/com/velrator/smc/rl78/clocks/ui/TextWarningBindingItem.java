/*
 * Shows a warning decoration beside a text field when the value of an Item fails that item's
 * Condition. The decoration stays hidden whenever the parent Option is disabled or the item has no
 * condition. Checks run at construction, on enable changes of the option, and on value changes of
 * the item. The text field itself is only held, never read or listened to. disconnect removes both
 * listeners and clears the references.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Condition;
import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ItemEvent;
import com.velrator.smc.rl78.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class TextWarningBindingItem {

  // Member variables
  protected TextField text;
  protected Item item;
  protected ImageView decoration;
  protected Option option;

  /**
   * Constructor
   *
   * @param text
   * @param decoration
   * @param item
   */
  public TextWarningBindingItem(TextField text, ImageView decoration, Item item) {

    if (text == null || decoration == null || item.getParent() == null) {
      return;
    }

    this.text = text;
    this.item = item;
    this.decoration = decoration;
    this.option = (Option) item.getParent();

    refreshDecoration();
    installListeners();
  }

  /**
   * Refresh decoration
   */
  protected void refreshDecoration() {

    // A disabled option never shows the warning, even for a value that breaks the condition.
    if (!option.getEnabled()) {
      hideDecoration();
      return;
    }

    // Check item with condition
    Condition cond = item.getCondition();
    if (cond == null) {
      // Hide decoration if no condition exists
      hideDecoration();
    } else {
      // Check the value against the condition
      if (!cond.checkIsValidedWithNewValue(option.getId(), item.getValue())) {
        // Reached when the condition, given the option's id and the item's current value, reports
        // the value as not valid. The item's tooltip becomes the message.
        showDecoration(item.getTooltip());
      } else {
        hideDecoration();
      }
    }
  }

  /**
   * Hide decoration
   */
  protected final void hideDecoration() {
    decoration.setVisible(false);
  }

  /**
   * Show decoration
   */
  protected final void showDecoration(String message) {
    // A new Tooltip is installed on each show that has a message. A null message leaves any
    // tooltip already installed in place and only makes the decoration visible.
    if (message != null) {
      Tooltip tooltip = new Tooltip();
      Tooltip.install(decoration, tooltip);
      tooltip.setText(message);
    }
    decoration.setVisible(true);
  }

  /**
   * Disconnect binding
   */
  public void disconnect() {
    // This is also true after an earlier disconnect, so a second call returns here.
    if (text == null || decoration == null || item == null) {
      return;
    }

    unstallListeners();

    text = null;
    item = null;
    decoration = null;
    option = null;
  }

  /**
   * Install necessary listeners
   */
  private void installListeners() {
    option.addEnableListener(optEnableListener);
    item.addValueListerner(itemValueListener);
  }

  /**
   * Uninstall all listeners
   */
  private void unstallListeners() {
    option.removeEnableListener(optEnableListener);
    item.removeValueListener(itemValueListener);
  }

  /**
   * Hold listeners
   */
  private OptionEnableListener optEnableListener = new OptionEnableListener() {
    @Override
    public void enableChanged(OptionEvent event) {
      refreshDecoration();
    }
  };
  private ItemValueListener itemValueListener = new ItemValueListener() {
    @Override
    public void valueChanged(ItemEvent event) {
      refreshDecoration();
    }
  };

}
