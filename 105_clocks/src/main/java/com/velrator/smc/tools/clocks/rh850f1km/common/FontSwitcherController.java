/*
 * Returns a quarter of the base switcher frequency while the fourth radio button is selected (e.g.
 * 80000 becomes 20000), and the base value otherwise.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import com.velrator.smc.tools.clocks.common.controller.SwitcherController;

public class FontSwitcherController extends SwitcherController {

  @Override
  public double getOutPutFrequency() {
    if(getRbFour().isSelected()) {
      return super.getOutPutFrequency()/4;
    }
    return super.getOutPutFrequency();
  }
}
