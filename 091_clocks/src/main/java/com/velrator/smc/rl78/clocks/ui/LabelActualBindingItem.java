/*
 * Writes a computed "actual" value into a Label whose original text is a template with an "xxx"
 * placeholder. The label is bound to an Item and that item's parent Option. A refresh runs at
 * construction and on every enable change, selection change, or value change of any item of that
 * option. Each refresh also greys the label out while the option is disabled. disconnect removes
 * the listeners and clears the references.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ItemEvent;
import com.velrator.smc.rl78.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.model.listener.OptionSelectionListener;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.util.Locale;

import javafx.scene.control.Label;
import javafx.scene.paint.Color;

public class LabelActualBindingItem {

  // Member variables
  protected Label label;
  protected Item item;
  protected Option option;
  private String actualString;

  // RL78 constants
  private static final double LOCO_MAX = 0.264;

  /**
   * Constructor
   *
   * @param label
   * @param item
   */
  public LabelActualBindingItem(Label label, Item item) {

    if (label == null || item.getParent() == null) {
      return;
    }

    this.label = label;
    // The initial text is kept as the template. Each refresh rebuilds from it, not from the
    // current text, so the placeholder is still found after the first replacement.
    this.actualString = label.getText();
    this.item = item;
    this.option = (Option) item.getParent();

    refreshLabelActual();
    installListeners();
  }

  /**
   * Refresh the label with the actual value computed from the item
   */
  protected void refreshLabelActual() {

    this.label.disableProperty().set(!option.getEnabled());
    if (this.option.getEnabled()) {
      this.label.setTextFill(Color.web("#0066cc"));
    } else {
      this.label.setTextFill(Color.GRAY);
    }

    try {
      // The item's value is parsed for every option id. A non-numeric value therefore ends the
      // refresh in the catch block, even for the ids below that read the selection instead.
      double input = Double.parseDouble(item.getValue());
      String actual = actualString;

      if (option.getId().equals("mainwaittime")) {
        // Register value = ceil((input x LOCO + 16) / 32), capped at 255;
        // the actual wait time is computed back from the register value
        long HWSET = (long) Math.ceil((input * LOCO_MAX + 16) / 32);
        // Example: input 100 gives ceil((26.4 + 16) / 32) = ceil(1.325) = 2, and actual = (2 x 32
        // - 16) / 0.264 = 181.818. Inputs above about 30848.48 hit the 255 cap and give 30848.485.
        HWSET = (HWSET > 255) ? 255L : HWSET;
        actual = String.format(Locale.ENGLISH,"%.3f", (HWSET * 32 - 16) / LOCO_MAX);
      }
      else if (option.getId().equals("subwaittime")) {
        // Register value = ceil((input x LOCO x 1000 + 16) / 16384), capped at 255;
        // the actual wait time is computed back from the register value
        long HWSET = (long) Math.ceil((input * LOCO_MAX * 1000.0 + 16) / 16384);
        // Example: input 1000 gives ceil((264000 + 16) / 16384) = ceil(16.11) = 17, and actual =
        // (17 x 16384 - 16) / 0.264 / 1000 = 1054.970.
        HWSET = (HWSET > 255) ? 255L : HWSET;
        actual = String.format(Locale.ENGLISH,"%.3f", (HWSET * 16384 - 16) / LOCO_MAX / 1000.0);
      }
      else if (option.getId().equals("cmbhsstabletime")) {
        // For this id and lockupwaitcounter, the value shown comes from the option's current
        // selection, not from the bound item.
        input = Double.parseDouble(option.getSelection().getValue());
        actual = String.format(Locale.ENGLISH,"%.3f", input);
      }
      else if (option.getId().equals("lockupwaitcounter")) {
        input = Double.parseDouble(option.getSelection().getValue());
        actual = String.format(Locale.ENGLISH,"%.3f", input);
      }

      // Update text
      label.setText(actualString.replace("xxx", Utils.removeTrailingZero(actual)));
    }
    catch (NumberFormatException e) {
      // On a parse failure the label keeps its previous text.
      Utils.logException(e);
    }
  }

  /**
   * Disconnect binding
   */
  public void disconnect() {
    if (label == null || item == null) {
      return;
    }
    unstallListeners();
    label = null;
    item = null;
    option = null;
  }

  /**
   * Install necessary listeners
   */
  private void installListeners() {
    option.addEnableListener(optEnableListener);
    // Every item of the option gets the value listener, not only the bound item, so a change in
    // any sibling item also refreshes the label.
    for (Item subItem : option.getItems()) {
      subItem.addValueListerner(itemValueListener);
    }
    option.addSelectionListener(optionSelectionListener);
  }

  /**
   * Uninstall all listeners
   */
  private void unstallListeners() {
    option.removeEnableListener(optEnableListener);
    option.removeSelectionListener(optionSelectionListener);
    for (Item subItem : option.getItems()) {
      subItem.removeValueListener(itemValueListener);
    }
  }

  /**
   * Hold listeners
   */
  private OptionEnableListener optEnableListener = new OptionEnableListener() {
    @Override
    public void enableChanged(OptionEvent event) {
      refreshLabelActual();
    }
  };
  private OptionSelectionListener optionSelectionListener = new OptionSelectionListener() {
    @Override
    public void selectionChanged(OptionEvent event) {
      refreshLabelActual();
    }
  };
  private ItemValueListener itemValueListener = new ItemValueListener() {
    @Override
    public void valueChanged(ItemEvent event) {
      refreshLabelActual();
    }
  };

}
