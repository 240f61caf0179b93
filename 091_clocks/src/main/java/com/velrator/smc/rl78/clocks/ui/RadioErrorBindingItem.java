/*
 * Shows or hides an error decoration beside a radio button bound to one Item of an Option. The
 * decoration is visible only while that item is the option's active one and the item itself is
 * disabled. It is checked again at construction, when the item's enabled flag changes, and when
 * the option's selection changes. disconnect unregisters both listeners and clears all references.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.ItemEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.utils.Utils;

import javafx.scene.control.RadioButton;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;

public class RadioErrorBindingItem {

  // Member variables
  protected RadioButton button;
  protected ImageView decoration;
  protected Option option;
  protected Item item;

  private Tooltip tooltip = new Tooltip();

  /**
   * Constructor
   *
   * @param button
   * @param decoration
   * @param item
   */
  public RadioErrorBindingItem(RadioButton button, ImageView decoration,
      Item item) {

    if (button == null || decoration == null || item.getParent() == null) {
      return;
    }

    this.button = button;
    this.decoration = decoration;
    this.item = item;
    // The parent is cast without a check, so the item's parent must be an Option.
    this.option = (Option) item.getParent();

    if (option.getTooltip() != null) {
      Tooltip.install(this.decoration, tooltip);
      tooltip.setText(Utils.getTooltip(option));
    }

    refreshDecoration();
    installListeners();
  }

  /**
   * Refresh decoration
   */
  protected void refreshDecoration() {

    // The text is recomputed on each refresh so it follows the option. The Tooltip is installed
    // only if the option had a tooltip at construction.
    if (option.getTooltip() != null) {
      tooltip.setText(Utils.getTooltip(option));
    }

    // Example: if this item is the active one and has been disabled, the decoration shows. An
    // inactive disabled item, or an active enabled one, hides it.
    if (option.isActive(item.getId()) && !item.getEnabled()) {
      decoration.setVisible(true);
    } else {
      decoration.setVisible(false);
    }
  }

  /**
   * Disconnect binding
   */
  public void disconnect() {
    if (button == null || decoration == null || item == null) {
      return;
    }

    unstallListeners();

    button = null;
    decoration = null;
    item = null;
    option = null;
  }

  /**
   * Install necessary listeners
   */
  private void installListeners() {
    item.addEnableListener(itemEnableListener);
    option.addSelectionListener(optSelectionListener);
  }

  /**
   * Uninstall all listeners
   */
  private void unstallListeners() {
    item.removeEnableListener(itemEnableListener);
    option.removeSelectionListener(optSelectionListener);
  }

  /**
   * Hold listeners
   */
  private ItemEnableListener itemEnableListener = new ItemEnableListener() {
    @Override
    public void enableChanged(ItemEvent event) {
      refreshDecoration();
    }
  };
  private OptionSelectionListener optSelectionListener = new OptionSelectionListener() {
    @Override
    public void selectionChanged(OptionEvent event) {
      refreshDecoration();
    }
  };

}
