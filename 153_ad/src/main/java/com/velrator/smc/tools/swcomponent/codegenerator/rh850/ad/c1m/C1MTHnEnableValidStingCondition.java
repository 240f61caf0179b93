package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractTHnEnableValidStingConditon;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

/**
 * C1M THn Enable Valid Stinger Condition.
 */
public class C1MTHnEnableValidStingCondition extends AbstractTHnEnableValidStingConditon {

  /**
   * @param phyChan
   *          physical channel
   */
  public C1MTHnEnableValidStingCondition(String phyChan) {
    super(phyChan);
  }

  /**
   * Constructor which allow differentiate options in phyChan and phyChan2.
   * 
   * @param conditionId
   *          The condition id.
   * @param phyChan
   *          The physical channel.
   * @param phyChan2
   *          The physical channel 2.
   */
  public C1MTHnEnableValidStingCondition(String conditionId, String phyChan, String phyChan2) {
    super(conditionId, phyChan, phyChan2);
  }

  @Override
  protected void addVirChanTHnPhyChanSelectCondition(AndCondition andCondition) {
    // This uses the C1M virtual-channel check. Both phyChan and phyChan2 are passed, so options
    // given separately to the three-argument constructor reach the child.
    andCondition.addChild(new C1MVirChanTHnEnableStingCondition(phyChan, phyChan2));
  }

  @Override
  protected void addPhyChanSelectCondition(AndCondition andCondition) {
    // This only delegates to the base and adds no C1M-specific physical-channel rule.
    super.addPhyChanSelectCondition(andCondition);
  }

}
