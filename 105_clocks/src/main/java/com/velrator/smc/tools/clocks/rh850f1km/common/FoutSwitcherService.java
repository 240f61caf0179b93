/*
 * Adds one rule to the switcher service: while the foutswitcher option has
 * ppllckswitcher_foutswitcher active, the output is a quarter of the base frequency, e.g. 80000
 * becomes 20000. initializOptions fetches that option after the base setup, and getOutPutFrequency
 * needs it to have run.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.service.SwitcherService;

public class FoutSwitcherService extends SwitcherService {
  private OptionItem optionItem;
  @Override
  public void initialize() {
    super.initialize();
  }
  public FoutSwitcherService(String key) {
    super(key);
  }
  @Override
  protected void initializOptions() {
    super.initializOptions();
    optionItem = optionService.getOptionItem(F1KMConstants.OPT_FOUT_SOURCE);
  }
  @Override
  public double getOutPutFrequency() {
    if(optionItem.isActive("ppllckswitcher_foutswitcher")) { //$NON-NLS-1$
      return super.getOutPutFrequency()/4;
    }
    return super.getOutPutFrequency();
  }

}
