/*
 * Keeps five JavaFX labels in step with an option by redrawing them whenever the option's enabled
 * state, its selection, or the actual input of one of its items' value calculators changes. The
 * first label's text at construction is kept as a template. Its "xxx" placeholder is filled with
 * the selected item's actual frequency, and with that frequency divided by 16, 256, 4096 and 65536
 * for the other four labels. The constructor draws the labels once, then installs the listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.scene.control.Label;

public class FixClockMultiLabelBindingToOptionActualValue {
  protected Label freq0;
  protected Label freq1;
  protected Label freq2;
  protected Label freq3;
  protected Label freq4;
  protected IOption option;
  /**
   * Template taken from freq0's initial text; all five labels are rebuilt from it on every
   * refresh.
   */
  protected String labelText0;

  public FixClockMultiLabelBindingToOptionActualValue(Label freq0, Label freq1, Label freq2, Label freq3, Label freq4, IOption option) {
    // If either argument is null the object stays inert, with no fields set and no listeners
    // installed.
    if (freq0 == null || option == null) {
      return;
    }
    this.freq0 = freq0;
    // Captured before refreshText overwrites freq0, so the placeholders survive later refreshes.
    labelText0 = freq0.getText();
    this.freq1 = freq1;
    this.freq2 = freq2;
    this.freq3 = freq3;
    this.freq4 = freq4;
    this.option = option;

    // ini
    refreshText();
    // Install listeners
    installListeners();
  }

  /**
   * Items whose getAdapter returns no calculator get no listener, so their value changes do not
   * trigger a redraw.
   */
  private void installListeners() {
    // install on option
    option.addEnableListener(optionEnalbeListener);
    option.addSelectionListener(optionSelectionListener);

    // install on item
    for (IItem item : option.getItems()) {
      IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
      if (calculator != null) {
        calculator.addItemValueCalculatorListener(valueCalculatorListener);
      }
    }
  }

  /**
   * freq1 to freq4 are dereferenced here although only freq0 was null-checked. Example: an actual
   * input of "80" passes 80, 5, 0.3125, 0.01953125 and 0.001220703125 to the frequency formatter.
   */
  protected void refreshText() {
    IItem activeItem = option.getSelection();

    freq0.setDisable(!(option.getEnabled()));
    freq1.setDisable(!(option.getEnabled()));
    freq2.setDisable(!(option.getEnabled()));
    freq3.setDisable(!(option.getEnabled()));
    freq4.setDisable(!(option.getEnabled()));

    // When the selected item has no calculator the texts stay unchanged, but the disable states
    // above are still applied.
    IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
    if (calculator != null) {
      // The actual input must parse as a double, or NumberFormatException is thrown.
      double value = Double.parseDouble(calculator.getActualInput());
      String text = labelText0.replace("xxx", GTMClockUtility.doubleToStringForFrequency(value));
      String text1 = labelText0.replace("xxx", GTMClockUtility.doubleToStringForFrequency(value / 16.0));
      String text2 = labelText0.replace("xxx", GTMClockUtility.doubleToStringForFrequency(value / 256.0));
      String text3 = labelText0.replace("xxx", GTMClockUtility.doubleToStringForFrequency(value / 4096.0));
      String text4 = labelText0.replace("xxx", GTMClockUtility.doubleToStringForFrequency(value / 65536.0));

      // Only freq0's text gets the {Actual} and error substitutions; text1 to text4 keep those
      // placeholders as they are.
      text = text.replace("{Actual}", calculator.getActualInput());

      if (calculator.hasError()) {
        text = text.replace("{Error}", calculator.getError());

        if (calculator.hasErrorRoof()) {
          text = text.replace("{Roof}", calculator.getErrorRoof());
        }
        if (calculator.hasErrorBottom()) {
          text = text.replace("{Bottom}", calculator.getErrorBottom());
        }
      }

      freq0.setText(text);
      freq1.setText(text1);
      freq2.setText(text2);
      freq3.setText(text3);
      freq4.setText(text4);
    }

  }
  
  private void synRefreshDecoration() {
    refreshText();
  }
  
  /**
   * Instance field initializers run before the constructor body, so these listeners are already
   * set when installListeners adds them.
   */
  private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
    @Override
    public void enableChanged(OptionEnableEvent event) {
      synRefreshDecoration();
    }
  };

  private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
    @Override
    public void selectionChanged(OptionSelectionEvent event) {
      synRefreshDecoration();
    }
  };

  private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
    @Override
    public void actualInputChanged(ItemValueCalculatorEvent event) {
      synRefreshDecoration();
    }
  };
}
