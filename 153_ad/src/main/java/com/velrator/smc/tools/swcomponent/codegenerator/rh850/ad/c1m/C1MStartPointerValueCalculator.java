package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractMasterTxtValueCalculator;

/**
 * C1M Start Pointer Value Calculator.
 */
public class C1MStartPointerValueCalculator extends AbstractMasterTxtValueCalculator {

  @Override
  protected void registerCalculateTriggers() {
    super.registerCalculateTriggers();

    // This runs after the base registration, so these values replace any range the base set during
    // it.
    setRangeValueByChip();
  }

  @Override
  protected void setRangeDefaultValue() {
    // The range is set by setRangeValueByChip.
  }

  /**
   * Set the range value for the chip.
   */
  private void setRangeValueByChip() {
    this.rangeMinDefault = 0;
    // This is the same 0 to 39 range the virtual-channel enable conditions use.
    this.rangeMaxDefault = 39;
  }
}
