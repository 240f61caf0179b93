/*
 * Binding condition that is effective only when the allocatable's Level1 channel is "33", "34" or
 * "35"; any other channel string makes it ineffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class S1S4ConversionTypeBdingCondition extends AbstractComplexCondition {

  protected boolean calculateEffective() {
    String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
    if (channel.equals("33") || channel.equals("34") || channel.equals("35")) {
      return true;
    } else {
      return false;
    }
  }
}
