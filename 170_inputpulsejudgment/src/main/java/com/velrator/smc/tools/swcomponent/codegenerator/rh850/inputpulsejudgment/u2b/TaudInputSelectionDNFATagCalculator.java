/*
 * Produces the allocatable's Level0 unit number plus 14 as a decimal string; for example, unit "2"
 * gives "16". Non-numeric unit text throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>
 * TaudInputSelectionDNFATagCalculator.
 * </p>
 */
public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {


  /**
   * {@inheritDoc} Setting n + 14 from the channel n
   *
   */
  @Override
  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String value = "";

    String channeln = allocatable.getChannel(ChannelLevel.Level0);

    int intn = Integer.parseInt(channeln);

    value = String.valueOf(intn + 14);
    return value;
  }
}
