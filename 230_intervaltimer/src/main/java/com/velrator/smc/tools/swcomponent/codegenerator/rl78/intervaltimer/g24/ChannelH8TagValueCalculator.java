/*
 * Formats the Level1 channel number as a power of two shifted into the upper byte, written as four
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelH8TagValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    String value = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    // The cast applies before the shift, so channel "3" gives 2^3 = 8, then 2048, printed as
    // "0800".
    return String.format(Locale.ENGLISH, "%04X", (int) Math.pow(2, Double.parseDouble(value)) << 8);
  }
}
