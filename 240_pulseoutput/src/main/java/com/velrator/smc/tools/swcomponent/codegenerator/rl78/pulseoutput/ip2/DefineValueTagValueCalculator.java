/*
 * Builds a tag value of "_" plus at least four uppercase hex digits of 2 raised to the
 * allocatable's level-1 channel, e.g. channel "5" gives 32 and "_0020".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DefineValueTagValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {

    String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    return "_" + String.format(Locale.ENGLISH, "%04X", (int) (Math.pow(2, Double.parseDouble(channel))));
  }

}
