/*
 * Supplies the base ADC tag calculator with fixed timer-initial option and item IDs, whatever the
 * parameter, and renders the number it passes back as eight-digit hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCTagCalculator;

import java.util.Locale;

/**
 * C1M Timer Initial Tag Value Calculator.
 */
public class C1MTimerInitialTagValueCalculator extends AbstractADCTagCalculator {

  @Override
  protected String getOptionId(String parameter) {
    return "timerInitialSetting";
  }

  @Override
  protected String getItemId(String parameter) {
    return "timerInitialSettingTxt";
  }

  @Override
  protected String getTagValue(long timer) {
    // Zero-padded to eight uppercase digits, so 4096 gives 00001000. A longer value is not
    // truncated.
    return String.format(Locale.ENGLISH, "%08X", timer);
  }
}
