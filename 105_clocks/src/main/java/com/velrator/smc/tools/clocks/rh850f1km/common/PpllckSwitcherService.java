/*
 * Reports a fixed 80000 whenever the ppllckswitcher option has pll1_ppllckswitcher active, and the
 * base switcher frequency otherwise. initializOptions fetches that option after the base setup, so
 * getOutPutFrequency relies on it having run.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.SwitcherService;

public class PpllckSwitcherService extends SwitcherService {
  private OptionItem optionItem;
  public PpllckSwitcherService(String key) {
    super(key);
  }
  @Override
  protected void initializOptions() {
    super.initializOptions();
    optionItem = optionService.getOptionItem("ppllckswitcher");
  }
  @Override
  public double getOutPutFrequency() {
    if(optionItem.isActive("pll1_ppllckswitcher")) { //$NON-NLS-1$
      return 80000;
    }
    return super.getOutPutFrequency();
  }

}
