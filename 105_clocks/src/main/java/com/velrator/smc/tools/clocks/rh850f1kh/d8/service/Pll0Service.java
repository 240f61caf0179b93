/*
 * Models the PLL0 clock block. The constructor fixes a table that maps each cll0clk_divider
 * selection id to an integer output value, and initializOptions looks up that divider option.
 * getOutPutFrequency and getCllClkComboValue both read the table through the option's current
 * selection. setOperationEnable enables or disables four related options together, following the
 * cpllckswitcher choice. setCllclkComboError stores an error flag in hasError, and checkValueError
 * later reports that flag.
 */
package com.velrator.smc.tools.clocks.rh850f1kh.d8.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

import java.util.HashMap;
import java.util.Map;

public class Pll0Service extends AbstractOscillatorService {

  /**
   * Set by initializOptions and null until then, so setOperationEnable, getOutPutFrequency and the
   * error methods need that call to have run first.
   */
  private OptionItem	cll0clkOptionItem;
  /**
   * Maps each selection id to an output value; each value is 480000 divided by the key's suffix,
   * e.g. cll0clk_divider_4 gives 120000.
   */
  private Map<String, Integer>	divider;
  /**
   * Holds the result of the last setCllclkComboError call and is false until that method first
   * runs.
   */
  private boolean	hasError;

  public Pll0Service() {
    id = "pll0";
    divider = new HashMap<String, Integer>();
    divider.put("cll0clk_divider_2", 240000);
    divider.put("cll0clk_divider_3", 160000);
    divider.put("cll0clk_divider_4", 120000);
    divider.put("cll0clk_divider_6", 80000);
  }

  @Override
  protected void setDisabled(boolean disable) {
    super.setDisabled(disable);
  }

  @Override
  public void dispose() {

    }

  @Override
  public void initialize() {

  }

  @Override
  public void resetUIStatus() {

  }

  @Override
  public void setOperationEnable(boolean enable) {
    // All four options follow the cpllckswitcher choice: they are enabled only while
    // pll0_cpllckswitcher is its active item, and disabled otherwise.
    if (optionService.getOptionItem("cpllckswitcher").isActive("pll0_cpllckswitcher")) {
      optionService.getOptionItem("pll0switcher").setEnabled(true);
      optionService.getOptionItem("freqenecy_med_cyc").setEnabled(true);
      optionService.getOptionItem("freqenecy_mod_range").setEnabled(true);
      cll0clkOptionItem.setEnabled(true);
    } else {
      optionService.getOptionItem("pll0switcher").setEnabled(false);
      optionService.getOptionItem("freqenecy_med_cyc").setEnabled(false);
      optionService.getOptionItem("freqenecy_mod_range").setEnabled(false);
      cll0clkOptionItem.setEnabled(false);
    }
  }

  @Override
  public double getOutPutFrequency() {
    // Looks up the selected id in the table, e.g. selection cll0clk_divider_3 returns 160000; a
    // selection missing from the table makes get return null, and unboxing that null throws
    // NullPointerException.
    return divider.get(cll0clkOptionItem.getSelection());
  }

  @Override
  protected void initializOptions() {
    cll0clkOptionItem = optionService.getOptionItem("cll0clk_divider");

  }

  @Override
  public boolean checkValueError() {
    return hasError;
  }

  /**
   * return the div's value
   */
  public int getCllClkComboValue() {
    // Uses the same lookup as getOutPutFrequency but returns an int; setCllclkComboError reads it.
    return divider.get(cll0clkOptionItem.getSelection());
  }

  /**
   * Set the Cell Editor state
   * @param isError current combo status
   * @param optionByte the change option status
   * @param currentValue current combo value
   */
  private void setButtonCell(boolean isError, String optionByte, int currentValue) {
    if("0".equals(optionByte)) {
      if(240000 == currentValue || (160000 == currentValue && !getDisable())) {
        hasError = true;
      } else {
        hasError = false;
      }
    } else {
      hasError = false;
    }

    // This block runs last, so it sets the final flag: true when isError is set, or when the block
    // is not disabled, optionByte is "0" and the value is 240000 or 160000. For example,
    // optionByte "0" with cll0clk_divider_3 selected gives true when enabled and false when
    // disabled.
    if(isError) {
      hasError = true;
    } else if(!getDisable() && (currentValue == 240000 || currentValue == 160000) && "0".equals(optionByte)) {
      hasError = true;
    } else {
      hasError = false;
    }
  }

  /**
   * Handle the changes caused by the component 'cll0clk_divider'
   * @param isError
   * @param optionByte
   */
  public void setCllclkComboError(boolean isError, String optionByte) {
    if(isError) {
      hasError = isError;
    }
    else if((getCllClkComboValue() != 160000) || (getCllClkComboValue() != 240000)) {
      hasError = false;
    }

    // setButtonCell runs after the checks above and overwrites hasError, so its result is what
    // checkValueError returns.
    setButtonCell(isError, optionByte, divider.get(cll0clkOptionItem.getSelection()));
  }
}
