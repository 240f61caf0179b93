/*
 * Formats two raised to the Level1 channel number as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    String value = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    // Channel "3" gives 2^3 = 8, printed as "0008". A non-numeric channel makes parseDouble throw.
    return String.format(Locale.ENGLISH, "%04X", (int) (Math.pow(2, Double.parseDouble(value))));
  }
}
