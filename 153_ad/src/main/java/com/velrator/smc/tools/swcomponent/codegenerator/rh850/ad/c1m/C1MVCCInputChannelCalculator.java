/*
 * Maps each of four supply input-channel parameters to an option ID and a matching value item ID
 * for the base ADC tag calculator. It then renders the number the base class passes back as
 * eight-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCTagCalculator;

import java.util.Locale;

/**
 * C1M VCC Input Channel Calculator.
 */
public class C1MVCCInputChannelCalculator extends AbstractADCTagCalculator {

  @Override
  protected String getOptionId(String parameter) {
    // A null parameter makes this string switch throw NullPointerException.
    switch (parameter) {
      case "VCCInputChannel":
        return "VCCInputChannel";
      case "E0VCCInputChannel":
        return "E0VCCInputChannel";
      case "ISOVDDInputChannel":
        return "ISOVDDInputChannel";
      case "AWOVDDInputChannel":
        return "AWOVDDInputChannel";
      // Any parameter other than the four listed gets an empty option ID.
      default:
        return "";
    }
  }

  @Override
  protected String getItemId(String parameter) {
    switch (parameter) {
      case "VCCInputChannel":
        // Each item ID is its option ID with Value appended.
        return "VCCInputChannelValue";
      case "E0VCCInputChannel":
        return "E0VCCInputChannelValue";
      case "ISOVDDInputChannel":
        return "ISOVDDInputChannelValue";
      case "AWOVDDInputChannel":
        return "AWOVDDInputChannelValue";
      default:
        return "";
    }

  }

  @Override
  protected String getTagValue(long inputChannel) {
    // For example, 12 gives 0000000C.
    return String.format(Locale.ENGLISH, "%08X", inputChannel);
  }

}
