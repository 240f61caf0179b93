/*
 * Models the PLL1 clock block. initialize builds cllmap, which maps each cllclk_divider selection
 * id to an integer output value, and initializOptions looks up that divider option.
 * getOutPutFrequency reads the map through the current selection. setOperationEnable passes its
 * flag on to the pll1, divider and pll1sourceswitcher options. setCllclkComboError stores an error
 * flag that checkValueError returns.
 */
package com.velrator.smc.tools.clocks.rh850f1kh.d8.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

import java.util.HashMap;
import java.util.Map;

public class Pll1D8Service extends AbstractOscillatorService {

  private OptionItem	cllckOptionItem;
  private static String cllDividerId="cllclk_divider";
  public static String dividerFourId="cllclk_divider_4";
  public static String dividerFiveId="cllclk_divider_5";
  public static String dividerSixId="cllclk_divider_6";
  /**
   * Built in initialize, not in the constructor, so it stays null until initialize runs; each
   * value is 480000 divided by the key's suffix.
   */
  public Map<String, Integer> cllmap;
  private boolean	hasError;

  public Pll1D8Service() {
    id = "pll1";
  }

  @Override
  public void dispose() {

  }

  @Override
  public void resetUIStatus() {

  }

  @Override
  public void setOperationEnable(boolean enable) {
    optionService.getOptionItem("pll1").setEnable(enable);
    cllckOptionItem.setEnable(enable);
    optionService.getOptionItem("pll1sourceswitcher").setEnable(enable);
  }

  @Override
  protected void initializOptions() {
    cllckOptionItem = optionService.getOptionItem(cllDividerId);
  }

  @Override
  public double getOutPutFrequency() {
    // For example, selection cllclk_divider_5 gives 96000; a selection absent from cllmap throws
    // NullPointerException when the null is unboxed.
    return cllmap.get(cllckOptionItem.getSelection());
  }

  @Override
  public boolean checkValueError() {
    return hasError;
  }

  @Override
  public void initialize() {
    cllmap=new HashMap<String, Integer>();
    cllmap.put(dividerFiveId, 96000);
    cllmap.put(dividerFourId, 120000);
    cllmap.put(dividerSixId, 80000);
  }

  /**
   * return the div's value
   */
  public int getCllClkComboValue() {
    return cllmap.get(cllckOptionItem.getSelection());
  }


  /**
   * Set the Cell Editor state
   * @param isError current combo status
   */
  private void setButtonCell(boolean isError) {
    // The flag is true only when isError is set and the selected divider is not the one mapped to
    // 80000 (cllclk_divider_6); for example, isError with cllclk_divider_4 gives true.
    if(isError) {
      if(80000 != getCllClkComboValue() ) {
        hasError = true;
      } else {
        hasError = false;
      }
    } else {
      hasError = false;
    }
  }

  /**
   * Handle the changes caused by the component 'cllclk_divider'
   * @param isError
   */
  public void setCllclkComboError(boolean isError) {
    if(isError && (getCllClkComboValue() != 80000)) {
      hasError = true;
    }
    else {
      hasError = false;
    }

    // Recomputes the same rule, so hasError ends true exactly when isError is set and
    // cllclk_divider_6 is not selected.
    setButtonCell(isError);
  }
}
