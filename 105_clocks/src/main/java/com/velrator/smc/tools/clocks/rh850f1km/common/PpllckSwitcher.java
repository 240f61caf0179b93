/*
 * Reports a fixed 80000 while the third radio button is selected, and the base switcher frequency
 * otherwise.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import com.velrator.smc.tools.clocks.common.controller.SwitcherController;

public class PpllckSwitcher extends SwitcherController {
  @Override
  public double getOutPutFrequency() {
    if(getRbThree().isSelected()) {
      return 80000;
    }
    return super.getOutPutFrequency();
  }
}
