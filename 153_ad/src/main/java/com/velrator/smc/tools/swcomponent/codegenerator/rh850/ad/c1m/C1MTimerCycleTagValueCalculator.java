/*
 * Supplies the base ADC tag calculator with fixed timer-cycle option and item IDs, whatever the
 * parameter, and renders the number it passes back as eight-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCTagCalculator;

import java.util.Locale;

/**
 * C1M Timer Cycle Tag Value Calculator.
 */
public class C1MTimerCycleTagValueCalculator extends AbstractADCTagCalculator {

  @Override
  protected String getOptionId(String parameter) {
    return "timerCycleSetting";
  }

  @Override
  protected String getItemId(String parameter) {
    return "timerCycleSettingTxt";
  }

  @Override
  protected String getTagValue(long timer) {
    // Zero-padded to eight digits, so 255 gives 000000FF. A value above FFFFFFFF gives more
    // digits.
    return String.format(Locale.ENGLISH, "%08X", timer);
  }

}
