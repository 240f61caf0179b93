/*
 * Outputs two to the power of the channel number as hex, so channel "5" gives 32 and then "20",
 * while a non-numeric channel makes parseDouble throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22NFENTagValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    return String.format(Locale.ENGLISH, "%02X", new Object[] { (int) Math.pow(2, Double.parseDouble(channel)) });
  }

}
