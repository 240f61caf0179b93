package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractVirChanEnableStingCondition;

/**
 * C1M Virtual Channel Enable String Condition.
 */
public class C1MVirChanEnableStingCondition extends AbstractVirChanEnableStingCondition {

  /**
   * Constructor.
   * 
   * @param channel
   *          The virtual channel number.
   */
  public C1MVirChanEnableStingCondition(int channel) {
    this.channel = channel;
  }

  @Override
  protected void initParams() {
    // These are the same parameters as C1MVirChanEnableBdingCondition: five scan groups and a
    // range of 0 to 39.
    this.scanGrpCount = 5;
    this.minDefaultValue = 0;
    this.maxDefaultValue = 39;
  }

}
