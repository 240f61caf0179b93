/*
 * Supplies a tag value from the allocatable's Level0 unit: "56" for unit "0" and "212" for any
 * other value, null included.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class S1S4ErrIntNumTagValueCalculator extends AbstractTagValueCalculator {

  public String getValue() {
    String uc = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
    return ("0").equals(uc) ? "56" : "212";
  }

}
