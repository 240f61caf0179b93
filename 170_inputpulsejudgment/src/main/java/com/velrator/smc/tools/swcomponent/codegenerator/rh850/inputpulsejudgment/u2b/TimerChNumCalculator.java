/*
 * Produces the allocatable's Level1 channel number modulo 4 as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TimerChNumCalculator.
 */
public class TimerChNumCalculator extends AbstractTagValueCalculator {


  /**
   * {@inheritDoc} Setting {m value % 4} in Pulse Compose
   *
   */
  @Override
  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String value = "";

    String m = allocatable.getChannel(ChannelLevel.Level1);

    int intm = Integer.parseInt(m);

    // Channel 13 gives "1"; non-numeric channel text throws NumberFormatException when parsed
    // above.
    value = String.valueOf(intm % 4);
    return value;
  }
}
