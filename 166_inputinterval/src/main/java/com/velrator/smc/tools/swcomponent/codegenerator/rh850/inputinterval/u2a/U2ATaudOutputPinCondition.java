package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * Condition that is effective when the allocated TAUD unit and channel have an
 * output pin on the current device.
 */
public class U2ATaudOutputPinCondition extends AbstractComplexCondition {

  /**
   * Level0 goes in as the unit and Level1 as the channel, the order hasTaudOutPin joins them into
   * its lookup key.
   */
  protected boolean calculateEffective() {
    U2ATAUOptionPinTools tools = new U2ATAUOptionPinTools();
    return tools.hasTaudOutPin(getAllocatalbe().getProject(), getAllocatalbe().getChannel(ChannelLevel.Level0),
        getAllocatalbe().getChannel(ChannelLevel.Level1));
  }
   
}
