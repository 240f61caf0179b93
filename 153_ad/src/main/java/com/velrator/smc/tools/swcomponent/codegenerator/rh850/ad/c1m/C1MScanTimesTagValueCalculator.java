/*
 * Supplies the base ADC tag calculator with fixed scan-times option and item IDs, whatever the
 * parameter, and renders the number it passes back as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCTagCalculator;

import java.util.Locale;

/**
 * C1M Scan Times Tag Value Calculator.
 */
public class C1MScanTimesTagValueCalculator extends AbstractADCTagCalculator {

  @Override
  protected String getOptionId(String parameter) {
    return "scanTimesSetting";
  }

  @Override
  protected String getItemId(String parameter) {
    return "scanTimesTxt";
  }

  @Override
  protected String getTagValue(long time) {
    // Pads to at least two uppercase hex digits, so 5 gives 05 and 300 gives 12C.
    return String.format(Locale.ENGLISH, "%02X", time);
  }

}
