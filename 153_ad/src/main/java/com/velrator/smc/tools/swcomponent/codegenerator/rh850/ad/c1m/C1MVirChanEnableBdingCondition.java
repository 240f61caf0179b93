package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanEnableBdingCondition;

/**
 * C1M Virtual Channel Enable Condition.
 */
public class C1MVirChanEnableBdingCondition extends AbstractVirChanEnableBdingCondition {

  /**
   * Constructor.
   * 
   * @param channel
   *          The virtual channel number.
   */
  public C1MVirChanEnableBdingCondition(int channel) {
    this.channel = channel;
  }

  @Override
  protected void initParams() {
    // Five scan groups and channel values 0 to 39 match the 40 per-channel conditions built in
    // C1MVirChanPhyChanSelectBdingCondition.
    this.scanGrpCount = 5;
    this.minDefaultValue = 0;
    this.maxDefaultValue = 39;
  }

}
