/*
 * Produces the tag value as the allocatable's Level1 channel number minus 8, written as a decimal
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>
 * ChMinusTagCalculator.
 * </p>
 */
public class ChMinusTagCalculator extends AbstractTagValueCalculator {


  /**
   * {@inheritDoc} Setting CHM - 8 on Pulse Compose
   *
   */
  @Override
  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String value = "";

    String m = allocatable.getChannel(ChannelLevel.Level1);

    // Non-numeric channel text throws NumberFormatException.
    int intm = Integer.parseInt(m);

    // Channel "12" gives "4"; channels below 8 give negative text, for example "3" gives "-5".
    value = String.valueOf(intm - 8);
    return value;
  }
}
