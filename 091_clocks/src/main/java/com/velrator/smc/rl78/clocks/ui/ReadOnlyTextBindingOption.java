/*
 * Displays, in a non-editable TextField, the value of the item that was the Option's selection at
 * construction. The text is rewritten at construction, on enable changes of the option, and on
 * value changes of that item. Numeric values are formatted to six decimals and then have trailing
 * zeros removed. disconnect removes both listeners and clears the references.
 */
package com.velrator.smc.rl78.clocks.ui;

import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.model.listener.ItemEvent;
import com.velrator.smc.rl78.clocks.model.listener.ItemValueListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEnableListener;
import com.velrator.smc.rl78.clocks.model.listener.OptionEvent;
import com.velrator.smc.rl78.clocks.utils.Utils;

import java.util.Locale;

import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;

public class ReadOnlyTextBindingOption {

  // Member variables
  protected TextField text;
  protected Item item;
  protected Option option;

  /**
   * Constructor
   *
   * @param text
   * @param option
   */
  public ReadOnlyTextBindingOption(TextField text, Option option) {

    if (text == null || option == null) {
      return;
    }

    this.text = text;
    this.option = option;
    // The item is captured once, and no selection listener is installed, so later selection
    // changes do not switch which item is shown.
    this.item = option.getSelection(); // NOTE: "selection item" can be any item !!

    this.text.setEditable(false); // NOTE: this option must be READ ONLY !!

    if (option.getTooltip() != null) {
      Tooltip tooltip = new Tooltip();
      Tooltip.install(text, tooltip);
      tooltip.setText(Utils.getTooltip(option));
    }

    refreshText();
    installListeners();
  }

  /**
   * Refresh text with the value of the selected item
   */
  protected void refreshText() {
    // A disabled option whose captured item is "textoutputitem" shows "-". Any other item shows
    // its value even while the option is disabled.
    if (item.getId().equals("textoutputitem")
        && !option.getEnabled()) { // Output display
      text.setText("-");
    } else {
      String value = formatDisplayValue(item.getValue());
      // Remove trailing zeros for display
      text.setText(Utils.removeTrailingZero(value));
    }
  }

  private String formatDisplayValue(String value) {
    try {
      // Example: "12.5" becomes "12.500000", with a dot as the decimal separator whatever the
      // default locale, before the caller removes trailing zeros.
      return String.format(Locale.ENGLISH,"%.6f", Double.valueOf(value));
    }
    catch (NumberFormatException e) {
      Utils.logException(e);
      // A non-numeric value is logged and then shown unformatted.
      return value;
    }
  }

  /**
   * Disconnect from option
   */
  public void disconnect() {
    if (text == null || option == null) {
      return;
    }

    unstallListeners();

    text = null;
    item = null;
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
   * Uninstall listeners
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
      refreshText();
    }
  };
  private ItemValueListener itemValueListener = new ItemValueListener() {
    @Override
    public void valueChanged(ItemEvent event) {
      refreshText();
    }
  };

}
